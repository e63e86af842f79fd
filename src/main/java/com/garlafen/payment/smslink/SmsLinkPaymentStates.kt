/*
 * A sealed set of SMS-link payment view states: three carry the status response, one an error
 * message and one whether cancel is enabled.
 */
package com.garlafen.payment.smslink

import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import io.garlafen.mobile_library_baseutils.common.base.ViewState

/**
 * Sealing lets an exhaustive when check all five cases.
 */
sealed class SmsLinkPaymentStates: ViewState {
    data class paymentInProgress(val response: PaymentStatusResponse): SmsLinkPaymentStates()
    data class successPayment(val response: PaymentStatusResponse): SmsLinkPaymentStates()
    data class expiredOrCancelled(val response: PaymentStatusResponse): SmsLinkPaymentStates()
    data class onError(val message: String) : SmsLinkPaymentStates()
    data class cancelButton(val isEnable: Boolean) : SmsLinkPaymentStates()
}
