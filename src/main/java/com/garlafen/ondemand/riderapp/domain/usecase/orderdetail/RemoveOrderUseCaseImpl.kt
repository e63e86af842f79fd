/*
 * Deletes one current order by id, and a settings check decides which DAO delete call receives
 * that id.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RemoveOrderUseCase

class RemoveOrderUseCaseImpl(
    private val database: Database,
    private val isPudoFlowEnabledUseCase: IsPudoFlowEnabledUseCase
) : RemoveOrderUseCase {

    override suspend fun invoke(input: RemoveOrderUseCase.Input) {
        // When the flag is true, input.id is matched as an order number; otherwise the same value
        // is matched as a reference number.
        if (isPudoFlowEnabledUseCase()) {
            database.currentOrdersDao.deleteOrderByOrderNumber(input.id)
        } else {
            database.currentOrdersDao.deleteOrderByReferenceNumber(input.id)
        }
    }
}
