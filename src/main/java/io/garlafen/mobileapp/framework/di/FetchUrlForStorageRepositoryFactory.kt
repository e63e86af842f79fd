/*
 * Creates FetchUrlForStorageRepositoryImpl around the NetworkClient resolved from the Koin scope,
 * so NetworkClient must be declared in a loaded module before this repository is requested.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.files.FetchUrlForStorageRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.files.FetchUrlForStorageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchUrlForStorageRepositoryFactory :
    Function2<Scope, ParametersHolder, FetchUrlForStorageRepository> {
    /**
     * Injected parameters are never read.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): FetchUrlForStorageRepository =
        FetchUrlForStorageRepositoryImpl(scope.get<NetworkClient>())
}
