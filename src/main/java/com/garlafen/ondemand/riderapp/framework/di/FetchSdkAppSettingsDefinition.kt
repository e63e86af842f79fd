/*
 * Builds the SDK app-settings use case for Koin, giving it a local store resolved from the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.sdk.FetchSdkAppSettingsUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkAppSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchSdkAppSettingsDefinition : (Scope, ParametersHolder) -> FetchSdkAppSettingsUseCase {
    /**
     * Each call returns a new implementation object, and callers see only the interface type
     * declared as the return type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchSdkAppSettingsUseCase {
        return FetchSdkAppSettingsUseCaseImpl(
            localStore = scope.get()
        )
    }
}
