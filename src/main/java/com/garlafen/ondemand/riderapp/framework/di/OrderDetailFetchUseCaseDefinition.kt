/*
 * Supplies the single-order detail fetch use case to Koin, handing its implementation the cache
 * Database resolved from the requesting scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.OrderDetailFetchUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrderDetailFetchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderDetailFetchUseCaseDefinition : Function2<Scope, ParametersHolder, OrderDetailFetchUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderDetailFetchUseCase {
        // Resolution throws if no unqualified Database definition is reachable; the params holder
        // is ignored.
        return OrderDetailFetchUseCaseImpl(scope.get(Database::class, null, null))
    }
}
