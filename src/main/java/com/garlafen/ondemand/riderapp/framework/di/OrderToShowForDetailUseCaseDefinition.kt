/*
 * Builds OrderToShowForDetailUseCase for Koin from the Database and OrderPriorityUseCase. Both are
 * resolved from the scope and passed to OrderToShowForDetailUseCaseImpl.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.statemanagement.OrderToShowForDetailUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.OrderPriorityUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderToShowForDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderToShowForDetailUseCaseDefinition :
    Function2<Scope, ParametersHolder, OrderToShowForDetailUseCase> {
    /**
     * Resolving this definition first resolves OrderPriorityUseCase, so that binding must be
     * present in the same Koin graph.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderToShowForDetailUseCase =
        OrderToShowForDetailUseCaseImpl(
            scope.get<Database>(),
            scope.get<OrderPriorityUseCase>()
        )
}
