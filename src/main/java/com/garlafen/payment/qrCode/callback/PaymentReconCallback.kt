package com.garlafen.payment.qrCode.callback

import com.garlafen.payment.qrCode.model.TransactionResponse

/**
 * This callback interface records the result of transactions that have been made for this payment or the self upi scan and pay case.
 * **/

interface PaymentReconCallback {
    fun onPaymentComplete()
    fun onPaymentFailure()
    /**
     * Suspending, so it must be called from a coroutine; returns a String for the given
     * transaction.
     */
    suspend fun fetchMediaCompressedS3Url(transactionResponse: TransactionResponse): String
}
