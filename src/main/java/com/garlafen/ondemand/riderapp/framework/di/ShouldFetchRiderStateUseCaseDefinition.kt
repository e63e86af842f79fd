/*
 * Builds ShouldFetchRiderStateUseCase for Koin as ShouldFetchRiderStateUseCaseImpl, whose only
 * input is the Database resolved from the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.riderstate.ShouldFetchRiderStateUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.ShouldFetchRiderStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShouldFetchRiderStateUseCaseDefinition : Function2<Scope, ParametersHolder, ShouldFetchRiderStateUseCase> {
    /**
     * Call-site parameters are ignored, and a fresh Impl is created on each invoke.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShouldFetchRiderStateUseCase =
        ShouldFetchRiderStateUseCaseImpl(
            scope.get<Database>()
        )
}
