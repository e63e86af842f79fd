/*
 * Registers with Koin how to build the upstream worker code use case on top of the shared
 * LocalStore.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.worker.FetchUpstreamWorkerCodeUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.worker.FetchUpstreamWorkerCodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchUpstreamWorkerCodeUseCaseDefinition : Function2<Scope, ParametersHolder, FetchUpstreamWorkerCodeUseCase> {
    /**
     * Resolves LocalStore from the given scope on every invocation and passes it as the only
     * constructor argument. A missing LocalStore definition makes Koin throw, and injected
     * parameters are not consulted.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchUpstreamWorkerCodeUseCase =
        FetchUpstreamWorkerCodeUseCaseImpl(
            scope.get<LocalStore>(),
        )
}
