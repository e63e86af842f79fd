/*
 * Declares a suspending use case contract that returns one OrderData for a single reference
 * number, with no UseCaseResult wrapper.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData

interface OrderDetailFetchUseCase : SuspendingUseCase<OrderDetailFetchUseCase.Input, OrderData> {
    data class Input(val referenceNumber: String)
}
