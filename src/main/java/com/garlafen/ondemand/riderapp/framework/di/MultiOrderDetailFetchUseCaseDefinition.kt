/*
 * Supplies the multi-order detail fetch use case to Koin, handing its implementation the cache
 * Database resolved from the requesting scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.MultiOrderDetailFetchUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.MultiOrderDetailFetchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MultiOrderDetailFetchUseCaseDefinition : Function2<Scope, ParametersHolder, MultiOrderDetailFetchUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): MultiOrderDetailFetchUseCase {
        // The same unqualified Database lookup serves the single-order and order-list fetch
        // definitions as well; params are not read.
        return MultiOrderDetailFetchUseCaseImpl(scope.get(Database::class, null, null))
    }
}
