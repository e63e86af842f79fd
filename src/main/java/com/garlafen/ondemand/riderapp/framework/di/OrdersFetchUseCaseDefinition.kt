/*
 * Supplies the order-list fetch use case to Koin, handing its implementation the cache Database
 * resolved from the requesting scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.OrdersFetchUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrdersFetchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrdersFetchUseCaseDefinition : Function2<Scope, ParametersHolder, OrdersFetchUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrdersFetchUseCase {
        // Only an unqualified Database is looked up, with no injection parameters; params go
        // unused.
        return OrdersFetchUseCaseImpl(scope.get(Database::class, null, null))
    }
}
