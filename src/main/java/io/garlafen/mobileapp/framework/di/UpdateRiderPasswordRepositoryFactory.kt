/*
 * Supplies Koin with an UpdateRiderPasswordRepository by constructing
 * UpdateRiderPasswordRepositoryImpl over the NetworkClient resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.profile.UpdateRiderPasswordRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.profile.UpdateRiderPasswordRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateRiderPasswordRepositoryFactory : (Scope, ParametersHolder) -> UpdateRiderPasswordRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): UpdateRiderPasswordRepository {
        // This runs once for each request for the interface, so state held in the returned
        // repository is not shared between callers.
        return UpdateRiderPasswordRepositoryImpl(scope.get(NetworkClient::class))
    }
}
