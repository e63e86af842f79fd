/*
 * Provides Koin with a definition that creates the Firebase authentication use case, handing it
 * the LocalStore found in the resolving scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.FirebaseAuthenticationUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.FirebaseAuthenticationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseAuthenticationUseCaseDefinition : Function2<Scope, ParametersHolder, FirebaseAuthenticationUseCase> {
    /**
     * Only LocalStore is fetched, at call time. If it is not defined in a reachable scope, Koin
     * throws before the implementation is constructed. Any runtime parameters passed in are
     * dropped.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FirebaseAuthenticationUseCase =
        FirebaseAuthenticationUseCaseImpl(
            scope.get<LocalStore>(),
        )
}
