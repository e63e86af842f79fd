/*
 * Loads the current orders that match a list of reference numbers from the local database and
 * converts each row into OrderData.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.MultiOrderDetailFetchUseCase

class MultiOrderDetailFetchUseCaseImpl(
     val database: Database
) : MultiOrderDetailFetchUseCase {
    override suspend fun invoke(input: MultiOrderDetailFetchUseCase.Input): List<OrderData> {
        return getOrderDetail(referenceNumbers = input.referenceNumbers)
    }

    private suspend fun getOrderDetail(referenceNumbers: List<String>): List<OrderData> {
        val currentOrder = database.currentOrdersDao.getOrdersByReferenceNumbers(referenceNumber = referenceNumbers)
        // A null query result becomes an empty list. Otherwise the results keep the order in which
        // the DAO returns them.
        return currentOrder?.map {
            return@map OrderData.fromCurrentOrder(it)
        } ?: listOf()
    }

}
