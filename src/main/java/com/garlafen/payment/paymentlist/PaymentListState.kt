/*
 * Sealed set of states the payment list screen can emit: loading toggles, a generated payment
 * status, failures, and cash or UPI settlement results.
 */
package com.garlafen.payment.paymentlist

import android.content.Intent

import com.garlafen.payment.qrCode.model.PaymentStatusResponse

import io.garlafen.mobile_library_baseutils.common.base.ViewState
import io.garlafen.mobile_library_baseutils.common.error.ErrorEntity

sealed class PaymentListState : ViewState {
    object SettlementError : PaymentListState()
    data class paymentGenerated(val paymentStatusResponse: PaymentStatusResponse) : PaymentListState()
    data class paymentFailure(val error: ErrorEntity) : PaymentListState()
    data class paymentLoader(val isLoading: Boolean) : PaymentListState()
    object CashSettlementRequestSuccess : PaymentListState()
    /**
     * Unlike the cash success, this one carries an Intent for the receiver to start.
     */
    data class UpiSettlementRequestSuccess(val upiIntent: Intent) : PaymentListState()
}
