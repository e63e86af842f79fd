/*
 * Provides ShouldFetchAppSettingsUseCaseImpl to Koin, backed only by the local store resolved from
 * the calling scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.ShouldFetchAppSettingsUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ShouldFetchAppSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShouldFetchAppSettingsUseCaseFactory : Function2<Scope, ParametersHolder, ShouldFetchAppSettingsUseCase> {

    /**
     * Each call builds a fresh instance; whether one instance is shared across injections depends
     * on how the Koin definition using this object is declared.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShouldFetchAppSettingsUseCase {
        return ShouldFetchAppSettingsUseCaseImpl(
            localStore = scope.get()
        )
    }
}
