/*
 * On a successful payment status response, this replaces the rider state, refreshes the order
 * status, and then posts whether payment is still pending.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import com.garlafen.dtdc.riderapp.models.RiderStateResponse
import com.garlafen.dtdc.riderapp.network.NetworkResponse

class PaymentStatusSuccessHandler(
    private val viewModel: OrderDetailViewModel
) {

    suspend fun handle(success: NetworkResponse.SUCCESS) {
        // The result must be a RiderStateResponse, or the cast throws.
        viewModel.riderStateHandler.hardUpdateState(success.result as RiderStateResponse)
        viewModel.updateOrderStatus()
        viewModel.paymentStatusCheckListener.postSingleValue(viewModel.isPaymentStatusPending())
    }
}
