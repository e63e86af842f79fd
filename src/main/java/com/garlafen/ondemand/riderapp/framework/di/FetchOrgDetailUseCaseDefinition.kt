/*
 * Supplies the organisation-detail use case to Koin, backing its implementation with the
 * LocalStore resolved from the requesting scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.FetchOrgDetailUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchOrgDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchOrgDetailUseCaseDefinition : Function2<Scope, ParametersHolder, FetchOrgDetailUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): FetchOrgDetailUseCase {
        // Resolution throws if no unqualified LocalStore definition is reachable from this scope;
        // the params holder plays no part.
        return FetchOrgDetailUseCaseImpl(scope.get(LocalStore::class, null, null))
    }
}
