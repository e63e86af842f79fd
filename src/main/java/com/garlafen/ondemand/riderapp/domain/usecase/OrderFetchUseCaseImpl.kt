/*
 * Reads the current orders from the database's current-orders DAO and returns them, printing each
 * one along the way.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.shared.cache.CurrentOrders

class OrderFetchUseCaseImpl(private val appDatabase: Database) : SuspendingUseCase<Unit, List<CurrentOrders>?> {
    override suspend fun invoke(input: Unit): List<CurrentOrders>? {
        var list=appDatabase.currentOrdersDao.getCurrentOrders()
        // The loop only prints and leaves the list unchanged.
        for(orders in list){
            println(orders)
        }
        return list
    }
}
