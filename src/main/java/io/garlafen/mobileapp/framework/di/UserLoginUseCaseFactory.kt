/*
 * Assembles the user login use case from an auth repository, the login-data saver and a
 * credentials saver, all resolved from the Koin scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.login.UserLoginUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.AuthRepository
import io.garlafen.mobileapp.interactor.usecase.login.SaveLoginDataUseCase
import io.garlafen.mobileapp.interactor.usecase.login.SaveUserCredentialsUseCase
import io.garlafen.mobileapp.interactor.usecase.login.UserLoginUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserLoginUseCaseFactory : Function2<Scope, ParametersHolder, UserLoginUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserLoginUseCase {
        // Resolving SaveLoginDataUseCase pulls in its own dependencies: the local store,
        // app-config and hub-detail savers when SaveLoginDataUseCaseFactory builds it. Argument
        // order must match the implementation's constructor.
        return UserLoginUseCaseImpl(
            scope.get<AuthRepository>(),
            scope.get<SaveLoginDataUseCase>(),
            scope.get<SaveUserCredentialsUseCase>()
        )
    }
}
