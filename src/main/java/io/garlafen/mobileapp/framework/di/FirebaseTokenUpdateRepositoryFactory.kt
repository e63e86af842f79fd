/*
 * Koin factory for FirebaseTokenUpdateRepository that passes the scope's NetworkClient into
 * FirebaseTokenUpdateRepositoryImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.firebase.FirebaseTokenUpdateRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.FirebaseTokenUpdateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseTokenUpdateRepositoryFactory : Function2<Scope, ParametersHolder, FirebaseTokenUpdateRepository> {
    /**
     * The object holds no state; whether the built repository is reused depends on how this
     * factory is registered.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): FirebaseTokenUpdateRepository =
        FirebaseTokenUpdateRepositoryImpl(scope.get<NetworkClient>())
}
