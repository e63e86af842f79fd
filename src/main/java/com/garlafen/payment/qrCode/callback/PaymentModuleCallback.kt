package com.garlafen.payment.qrCode.callback

import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import com.garlafen.payment.qrCode.model.TransactionResponse

/**
 * What the payment module reports to the app that opened it, and the payment it asks back for.
 */
interface PaymentModuleCallback {
    fun onPaymentCreated(transactionResponse: TransactionResponse)
    fun onPaymentSuccess(transactionResponse: TransactionResponse)
    fun onPaymentFailure(transactionResponse: TransactionResponse)
    fun onPaymentPending(transactionResponse: TransactionResponse)
    fun onPaymentExpired()
    fun fetchPaymentInformation(): PaymentStatusResponse?
}
