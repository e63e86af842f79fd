/*
 * Builds a SetupStringValidationUseCase from a Koin scope by wrapping the local store found there
 * in SetupStringValidationUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.scan.SetupStringValidationUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.scan.SetupStringValidationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetupStringValidationUseCaseFactory :
    Function2<Scope, ParametersHolder, SetupStringValidationUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetupStringValidationUseCase {
        // Each invoke makes a new impl, and nothing from the parameters holder is passed in.
        return SetupStringValidationUseCaseImpl(
            scope.get<LocalStore>()
        )
    }
}
