/*
 * Gives callers two order-history use cases, each fetched from Koin through KoinComponent instead
 * of being passed in.
 */
package com.garlafen.ondemand.riderapp.framework.main.Orderdetail

import com.garlafen.ondemand.riderapp.interactor.usecase.orderhistory.FetchDeliveryEventStatesUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderhistory.FetchOrderByDateUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OrderHistoryHelper : KoinComponent {
    /**
     * Each inject() delegate resolves on its first read, so Koin must be started before this
     * property is used.
     */
    val fetchOrderByDateUseCase: FetchOrderByDateUseCase by inject()
    val fetchDeliveryEventStatesUseCase: FetchDeliveryEventStatesUseCase by inject()

}
