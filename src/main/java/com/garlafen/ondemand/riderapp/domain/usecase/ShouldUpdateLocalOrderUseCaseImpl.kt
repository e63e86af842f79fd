/*
 * Decides whether the server's current orders differ from those cached in the database, returning
 * true when the cache should be rewritten. Counts are compared first, then each server order is
 * matched to its stored one by reference number.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.cache.dao.mapListOrderToCurrentOrder
import com.garlafen.ondemand.riderapp.framework.network.model.login.CurrentOrder
import com.garlafen.ondemand.riderapp.interactor.usecase.ShouldUpdateLocalOrderUseCase

class ShouldUpdateLocalOrderUseCaseImpl constructor(
    private val database: Database
) : ShouldUpdateLocalOrderUseCase {
    override suspend fun invoke(input: List<CurrentOrder>?): Boolean {

        val localOrders = getLocalSavedOrders()

        // If both sides are empty there is nothing to sync. If nothing is stored but the server
        // list is not empty, the check falls through and returns true below.
        if(localOrders.isEmpty()) {
            if(input == null || input.isEmpty()){
                return false
            }
        }

        // A null server list against stored orders forces an update, as does any count mismatch,
        // such as 2 stored versus 3 received.
        if(input == null || localOrders.size != input.size){
            println("order size is not equal")
            return true
        }

        //Comparing the local order with server order

        if(localOrders.size != input.size) {
            return false
        }
        // Matching by reference number ignores list order, and a missing or unequal stored order
        // returns true at once.
        for(order in input) {
            val localOrder: CurrentOrder? = database.currentOrdersDao
                .getOrdersByReferenceNumber(order.reference_number)
            if(localOrder == null)
                return true
            if(order != localOrder) {
                println("server $order")
                println("db order  $localOrder")
                return true
            }
        }
        return false
    }

    private suspend fun getLocalSavedOrders(): List<CurrentOrder> {
        return database.currentOrdersDao.getCurrentOrders().mapListOrderToCurrentOrder()
    }
}
