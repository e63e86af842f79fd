/*
 * Supplies a Koin definition that builds the worker-id use case from the scope's LocalStore.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.worker.FetchWorkerIdUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.worker.FetchWorkerIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchWorkerIdUseCaseDefinition : Function2<Scope, ParametersHolder, FetchWorkerIdUseCase> {
    /**
     * CheckoutUseCaseDefinition requests this type, so checkout resolution depends on LocalStore
     * being resolvable here too. The parameters holder is ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchWorkerIdUseCase =
        FetchWorkerIdUseCaseImpl(
            scope.get<LocalStore>(),
        )
}
