/*
 * Use-case contract that takes an isPudoFlow flag and a worker status string and returns a
 * nullable reference number plus a request flag.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface OrderToShowForDetailUseCase :
    SuspendingUseCase<OrderToShowForDetailUseCase.Input, OrderToShowForDetailUseCase.Output> {

    /**
     * requestOrderDetail defaults to false, like the same field in OrderDetailScreenUseCase.Input.
     */
    data class Output(
        val referenceNumber: String?,
        val requestOrderDetail:Boolean=false
    )

    data class Input(
        val isPudoFlow:Boolean,
        val workerStatus:String
    )

}
