/*
 * Builds the current-orders update use case for Koin. It resolves the database and two helper use
 * cases from the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.UpdateCurrentOrderUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateCurrentOrdersUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateCurrentOrdersUseCaseDefinition : (Scope, ParametersHolder) -> UpdateCurrentOrdersUseCase {
    /**
     * All three constructor arguments are resolved by type from the scope, and the parameters
     * holder is unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateCurrentOrdersUseCase = UpdateCurrentOrderUseCaseImpl(
        database = scope.get(),
        shouldUpdateLocalOrderUseCase = scope.get(),
        goingForPickupAutoSwipeUseCase = scope.get()
    )
}
