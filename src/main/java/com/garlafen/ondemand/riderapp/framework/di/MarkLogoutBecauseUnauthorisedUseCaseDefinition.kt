/*
 * Koin definition that wires MarkLogoutBecauseUnauthorisedUseCaseImpl to the scope's default
 * LocalStore, ignoring any definition parameters.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.MarkLogoutBecauseUnauthorisedUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.MarkLogoutBecauseUnauthorisedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MarkLogoutBecauseUnauthorisedUseCaseDefinition : Function2<Scope, ParametersHolder, MarkLogoutBecauseUnauthorisedUseCase> {
    /**
     * Uses an expression body, so the result type is the implementation class, which Kotlin
     * accepts as a covariant override of the interface return.
     */
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder) =
            MarkLogoutBecauseUnauthorisedUseCaseImpl(
                scope.get(LocalStore::class,null,null)
            )
}
