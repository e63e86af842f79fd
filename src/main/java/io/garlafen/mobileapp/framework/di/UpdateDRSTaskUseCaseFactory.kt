/*
 * Builds an UpdateDRSTaskUseCase by resolving the LocalStore from the Koin scope and handing it to
 * UpdateDRSTaskUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.UpdateDRSTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.UpdateDRSTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateDRSTaskUseCaseFactory : Function2<Scope, ParametersHolder, UpdateDRSTaskUseCase> {
    /**
     * ScanDRSTaskListUseCaseFactory resolves this type, so it must be resolvable in that scope
     * too.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateDRSTaskUseCase =
        UpdateDRSTaskUseCaseImpl(scope.get<LocalStore>())
}
