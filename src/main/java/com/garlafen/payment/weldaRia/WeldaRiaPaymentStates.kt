/*
 * Three outcomes of a transaction-ID lookup: a newly generated ID, a previously issued ID, or an
 * error message.
 */
package com.garlafen.payment.weldaRia

import io.garlafen.mobile_library_baseutils.common.base.ViewState

/**
 * Events posted by WeldaRiaViewModel.
 */
sealed class WeldaRiaPaymentStates : ViewState {
    data class NewTransactionID(
        val id: String
    ) : WeldaRiaPaymentStates()

    data class PreviousTransactionID(
        val id: String
    ) : WeldaRiaPaymentStates()

    data class OnError(
        val message: String
    ) : WeldaRiaPaymentStates()
}
