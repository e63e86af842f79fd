/*
 * Builds a MatchStringValidationUseCase from a Koin scope by handing the local store to
 * MatchStringValidationUseCaseImpl, and it takes the same single dependency as the setup string
 * validation factory.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.scan.MatchStringValidationUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.scan.MatchStringValidationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MatchStringValidationUseCaseFactory :
    Function2<Scope, ParametersHolder, MatchStringValidationUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MatchStringValidationUseCase {
        return MatchStringValidationUseCaseImpl(
            scope.get<LocalStore>()
        )
    }
}
