/*
 * Creates a FetchListOfLanguageUseCaseImpl for Koin. The implementation takes no dependencies, so
 * neither the scope nor the parameters are read.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.language.FetchListOfLanguageUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.language.FetchListOfLanguageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchListOfLanguageUseCaseFactory : Function2<Scope, ParametersHolder, FetchListOfLanguageUseCase>{

    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchListOfLanguageUseCase {
     // Every call of this factory returns a new instance.
     return FetchListOfLanguageUseCaseImpl()
    }
}
