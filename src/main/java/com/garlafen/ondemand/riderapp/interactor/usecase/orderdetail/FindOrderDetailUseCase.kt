/*
 * Declares a suspending use case contract that takes an order reference number and returns an
 * Output holding that order's CheckedInStatus.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.data.CheckedInStatus

interface FindOrderDetailUseCase :
    SuspendingUseCase<FindOrderDetailUseCase.Input, FindOrderDetailUseCase.Output> {
    /**
     * requestOrderDetail defaults to false, so a caller must set it explicitly to turn it on.
     */
    data class Input(
        val referenceNumber: String,
        val requestOrderDetail: Boolean = false
    )

    /**
     * checkedInStatus is nullable, so callers must handle a null value.
     */
    data class Output(val checkedInStatus: CheckedInStatus?)
}
