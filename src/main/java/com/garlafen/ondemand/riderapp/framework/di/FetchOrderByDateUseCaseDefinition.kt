/*
 * Builds FetchOrderByDateUseCaseImpl from two Koin dependencies, a HistoryRepository and the cache
 * Database, both resolved from the same scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.orderhistory.FetchOrderByDateUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.repository.HistoryRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.orderhistory.FetchOrderByDateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchOrderByDateUseCaseDefinition
    :
    (Scope, ParametersHolder) -> FetchOrderByDateUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchOrderByDateUseCase {
        // Arguments are resolved left to right, so a missing HistoryRepository fails before
        // Database is looked up; their order must match the constructor's parameters.
        return FetchOrderByDateUseCaseImpl(scope.get<HistoryRepository>(), scope.get<Database>())
    }
}
