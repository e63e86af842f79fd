/*
 * Use-case contract that maps a String input to an output carrying an order status that may be
 * null.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface FetchOrderDetailUseCase :
    SuspendingUseCase<String, FetchOrderDetailUseCase.Output> {
    data class Output(val orderStatus: String?)
}
