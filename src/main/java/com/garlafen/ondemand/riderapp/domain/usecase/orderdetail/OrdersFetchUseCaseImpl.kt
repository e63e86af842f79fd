/*
 * Loads every row from the current-orders table and converts each into OrderData, through
 * mapToCurrentOrder and then OrderData.fromCurrentOrder, keeping the DAO's order.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.cache.dao.mapToCurrentOrder
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrdersFetchUseCase

class OrdersFetchUseCaseImpl(val database: Database) : OrdersFetchUseCase {

    override suspend fun invoke(): List<OrderData> {
        // An empty table gives an empty list.
        return database.currentOrdersDao.getCurrentOrders().map {
            OrderData.fromCurrentOrder(it.mapToCurrentOrder())
        }
    }
}
