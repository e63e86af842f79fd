/*
 * Supplies the location-saving use case to Koin, backing its implementation with the LocalStore
 * resolved from the requesting scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.location.SaveLocationUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.location.SaveLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveLocationUseCaseDefinition : Function2<Scope, ParametersHolder, SaveLocationUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SaveLocationUseCase {
        // Resolution throws if no unqualified LocalStore is reachable from this scope; params are
        // not used.
        return SaveLocationUseCaseImpl(scope.get(LocalStore::class, null, null))
    }
}
