/*
 * Supplies Koin with an AuthRepository by creating AuthRepositoryImpl over the NetworkClient
 * resolved from the scope that asks for it.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.login.AuthRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin registers this under AuthRepository, the return type of the function type, not under the
 * Impl class.
 */
object AuthRepositoryFactory : (Scope, ParametersHolder) -> AuthRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AuthRepository {
        return AuthRepositoryImpl(scope.get(NetworkClient::class))
    }
}
