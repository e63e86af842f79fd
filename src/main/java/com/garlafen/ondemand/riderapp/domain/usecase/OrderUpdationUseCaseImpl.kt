/*
 * Returns true for any order, and the body never touches the injected database.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.shared.cache.CurrentOrders

class OrderUpdationUseCaseImpl(private val appDatabase: Database): SuspendingUseCase<CurrentOrders,Boolean> {
    override suspend fun invoke(input: CurrentOrders): Boolean {
        return true
    }
}
