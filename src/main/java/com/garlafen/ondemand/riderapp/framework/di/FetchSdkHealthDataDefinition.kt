/*
 * Builds the SDK health-data use case for Koin from both a local store and a repository found in
 * the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.sdk.FetchSdkHealthDataUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkHealthDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchSdkHealthDataDefinition : (Scope, ParametersHolder) -> FetchSdkHealthDataUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchSdkHealthDataUseCase {
        // The two lookups are separate, so either dependency that is missing from the scope makes
        // construction fail.
        return FetchSdkHealthDataUseCaseImpl(
            localStore = scope.get(),
            repo = scope.get()
        )
    }
}
