/*
 * Builds the core SaveLocationUseCase on top of the shared LocalStore from the Koin scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.SaveLocationUseCase

import io.garlafen.mobileapp.domain.usecase.location.SaveLocationUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The return type is the core-module interface, while the implementation comes from this app's
 * domain package.
 */
internal object SaveLocationUseCaseDefinition : (Scope, ParametersHolder) -> SaveLocationUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveLocationUseCase {
        // LocalStore is the only dependency taken from the scope.
        return SaveLocationUseCaseImpl(scope.get<LocalStore>())
    }
}
