/*
 * Loads one current order by reference number from the local database and converts it to
 * OrderData. It is the single-order counterpart of the multi-order fetch.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrderDetailFetchUseCase

class OrderDetailFetchUseCaseImpl(
     val database: Database
) : OrderDetailFetchUseCase {
    override suspend operator fun invoke(input: OrderDetailFetchUseCase.Input): OrderData {
        return getOrderDetail(referenceNumber = input.referenceNumber)
    }

    private suspend fun getOrderDetail(referenceNumber: String): OrderData {
        // Unlike the list variant, there is no empty fallback here: the DAO result goes straight
        // into the conversion.
        return OrderData.fromCurrentOrder(  database.currentOrdersDao.getOrdersByReferenceNumber(referenceNumber = referenceNumber))
    }

}
