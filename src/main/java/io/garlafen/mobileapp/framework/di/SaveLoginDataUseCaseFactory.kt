/*
 * Assembles the login-data saving use case. It takes the local store plus two narrower save use
 * cases, for app config and hub detail, from the Koin scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.login.SaveLoginDataUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.login.SaveAppConfigUseCase
import io.garlafen.mobileapp.interactor.usecase.login.SaveHubDetailUseCase
import io.garlafen.mobileapp.interactor.usecase.login.SaveLoginDataUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveLoginDataUseCaseFactory : Function2<Scope, ParametersHolder, SaveLoginDataUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveLoginDataUseCase {
        // Argument order must match the implementation's constructor: store, app-config saver,
        // then hub-detail saver. Each of those types needs its own Koin definition, or get throws.
        return SaveLoginDataUseCaseImpl(
            scope.get<LocalStore>(),
            scope.get<SaveAppConfigUseCase>(),
            scope.get<SaveHubDetailUseCase>()
        )
    }
}
