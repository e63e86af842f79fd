/*
 * Builds the DRS scan validation use case for Koin from two dependencies taken from the resolving
 * scope: the LocalStore and the available-task search use case.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.drs.DRSScanValidationUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.SearchAvailableTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.drs.DRSScanValidationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DRSScanValidationUseCaseDefinition : Function2<Scope, ParametersHolder, DRSScanValidationUseCase> {
    /**
     * Arguments are passed by position, LocalStore first, so they must keep the constructor's
     * parameter order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = DRSScanValidationUseCaseImpl(
        scope.get<LocalStore>(),
        scope.get<SearchAvailableTaskUseCase>()
    )
}
