/*
 * Use-case contract that takes a reference number and an order status and returns an
 * OrderDetailStatus, or null.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.data.OrderDetailStatus

interface OrderDetailScreenUseCase :
    SuspendingUseCase<OrderDetailScreenUseCase.Input, OrderDetailStatus?> {

    /**
     * requestOrderDetail defaults to false, so callers may omit it.
     */
    data class Input(
        val referenceNumber: String,
        val orderStatus:String,
        val requestOrderDetail:Boolean=false
    )

}
