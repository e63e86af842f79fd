/*
 * Builds SaveAppConfigUseCaseImpl for Koin with a local store, the battery-interval saver, the
 * support-config cache use case and a context, each resolved from the calling scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.SaveAppConfigUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveAppConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveAppConfigUseCaseFactory : Function2<Scope, ParametersHolder, SaveAppConfigUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveAppConfigUseCase {
        // The context is resolved from the same Koin graph, so whatever type that parameter
        // declares must be resolvable in this scope.
        return SaveAppConfigUseCaseImpl(
            localStore = scope.get(),
            saveBatteryBasedIntervalsUseCase = scope.get(),
            cacheSupportConfigsUseCase = scope.get(),
            context = scope.get()
        )
    }
}
