/*
 * Binds OrderListUseCase to OrderListUseCaseImpl for Koin, giving it only the Database resolved
 * from the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.statemanagement.OrderListUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderListUseCaseDefinition : Function2<Scope, ParametersHolder, OrderListUseCase> {
    /**
     * A new Impl is built on every invoke, and call-site parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderListUseCase =
        OrderListUseCaseImpl(
            scope.get<Database>()
        )
}
