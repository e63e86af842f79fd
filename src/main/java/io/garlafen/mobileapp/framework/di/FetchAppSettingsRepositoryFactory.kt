/*
 * Supplies FetchAppSettingsRepository to Koin as a plain Function2, matching the shape of a Koin
 * definition with the scope as receiver and parameters as argument.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.appSetting.FetchAppSettingsRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.FetchAppSettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchAppSettingsRepositoryFactory :
    Function2<Scope, ParametersHolder, FetchAppSettingsRepository> {
    /**
     * Ignores parametersHolder; only the scope's NetworkClient is needed to build the repository.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchAppSettingsRepository =
        FetchAppSettingsRepositoryImpl(scope.get<NetworkClient>())
}
