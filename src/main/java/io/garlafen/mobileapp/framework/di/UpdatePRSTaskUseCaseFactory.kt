/*
 * Supplies an UpdatePRSTaskUseCase by resolving the LocalStore from the Koin scope and passing it
 * to UpdatePRSTaskUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.UpdatePRSTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.UpdatePRSTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdatePRSTaskUseCaseFactory : Function2<Scope, ParametersHolder, UpdatePRSTaskUseCase> {
    /**
     * Each call creates a new implementation; a missing LocalStore definition makes Koin's get
     * throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdatePRSTaskUseCase =
        UpdatePRSTaskUseCaseImpl(scope.get<LocalStore>())
}
