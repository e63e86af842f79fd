/*
 * Builds the rider login use case for Koin from a login repository and two use cases that persist
 * login data and user credentials.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.LoginRiderUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.repository.RiderLoginRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.LoginRiderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveLoginDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveUserCredentialsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginRiderUseCaseDefinition : Function2<Scope, ParametersHolder, LoginRiderUseCase> {
    /**
     * All three dependencies are resolved by type from the calling scope, and a missing one makes
     * Koin throw. The order is positional: repository, then login-data saver, then credentials
     * saver, matching the implementation's constructor. SdkLoginRiderUseCaseDefinition depends on
     * the result.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginRiderUseCase =
        LoginRiderUseCaseImpl(
            scope.get<RiderLoginRepository>(),
            scope.get<SaveLoginDataUseCase>(),
            scope.get<SaveUserCredentialsUseCase>(),
        )
}
