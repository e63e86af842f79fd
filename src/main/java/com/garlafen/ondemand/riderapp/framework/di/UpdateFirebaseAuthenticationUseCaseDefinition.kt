/*
 * Gives Koin a definition that builds the use case for updating Firebase authentication, backed by
 * the scope's LocalStore.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.UpdateFirebaseAuthenticationUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateFirebaseAuthenticationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has the same Koin definition function shape as the other definitions here, so it can be
 * registered directly in a module.
 */
internal object UpdateFirebaseAuthenticationUseCaseDefinition :
    Function2<Scope, ParametersHolder, UpdateFirebaseAuthenticationUseCase> {
    /**
     * Resolves LocalStore at call time and passes it as the only constructor argument. Koin throws
     * if no LocalStore definition is reachable from the scope, and the parameters holder is
     * ignored.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): UpdateFirebaseAuthenticationUseCase =
        UpdateFirebaseAuthenticationUseCaseImpl(
            scope.get<LocalStore>(),
        )
}
