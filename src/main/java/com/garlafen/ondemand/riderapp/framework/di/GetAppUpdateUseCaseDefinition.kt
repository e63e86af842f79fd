/*
 * Builds the app update use case for Koin from the local store found in the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.GetAppUpdateUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetAppUpdateUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAppUpdateUseCaseDefinition : (Scope, ParametersHolder) -> GetAppUpdateUseCase {
    /**
     * Parameters are ignored, so every instance is configured only from what the scope resolves.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAppUpdateUseCase = GetAppUpdateUseCaseImpl(
        localStore = scope.get()
    )
}
