/*
 * Declares a suspending use case contract that takes a list of order reference numbers and returns
 * a list of OrderData.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData

interface MultiOrderDetailFetchUseCase :
    SuspendingUseCase<MultiOrderDetailFetchUseCase.Input, List<OrderData>> {
    data class Input(val referenceNumbers: List<String>)
}
