/*
 * Supplies Koin with an AppUpdateRepository backed by AppUpdateRepositoryImpl and the
 * NetworkClient resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.appupdate.AppUpdateRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.appupdate.AppUpdateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppUpdateRepositoryFactory : (Scope, ParametersHolder) -> AppUpdateRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AppUpdateRepository {
        // This runs again on every resolution, because repositoryModule registers this object with
        // factory.
        return AppUpdateRepositoryImpl(scope.get(NetworkClient::class))
    }
}
