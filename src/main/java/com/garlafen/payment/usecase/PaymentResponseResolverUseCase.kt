/*
 * Turns a possibly null payment status response into one PaymentStatusUseState and reports it
 * through the status callback, calling the callback exactly once on every path. Checks run in a
 * fixed order: a null response, then the top-level status of FAILED, then paymentProcessed being
 * true, and only then the payment_status value. A PENDING payment is refined using qrData and the
 * QR expiry fields, so an expired QR counts as a failure.
 */
package com.garlafen.payment.usecase

import com.garlafen.payment.qrCode.model.PaymentStatusResponse

class PaymentResponseResolverUseCase {


    /**
     * Outcomes passed to the callback; only paymentPending carries the response, for callers that
     * still need its data.
     */
    sealed class PaymentStatusUseState {
        object paymentSuccess : PaymentStatusUseState()
        object paymentFailure : PaymentStatusUseState()
        object paymentCreated : PaymentStatusUseState()
        data class  paymentPending(val response: PaymentStatusResponse) : PaymentStatusUseState()
    }

    operator fun invoke(data: PaymentStatusResponse?,status: (PaymentStatusUseState) -> Unit) {
        data?.let {

            // The return exits invoke itself because let is inline, so a top-level FAILED wins
            // over paymentProcessed and the callback is not called a second time.
            data.status?.let {
                if(it == "FAILED"){
                    status.invoke(PaymentStatusUseState.paymentFailure)
                    return
                }
            }

            data.paymentProcessed?.let {
                if(it) {
                    status.invoke(PaymentStatusUseState.paymentSuccess)
                    return
                }

            }

            // A null or unrecognised payment_status falls through to else and is reported as a
            // failure.
            when(data.payment_status){
                "SUCCESS" -> {
                    status.invoke(PaymentStatusUseState.paymentSuccess )
                }
                "FAILED" -> {
                    status.invoke( PaymentStatusUseState.paymentFailure)
                }
                "PENDING" ->{
                    // Used only when qrExpiryTimeSeconds is null: non-empty qrData gives
                    // paymentCreated, and null or empty qrData gives paymentPending.
                    val pendingStatus = data?.qrData
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { PaymentStatusUseState.paymentCreated }
                        ?: PaymentStatusUseState.paymentPending(data)
                    // Seconds left until the expiry: zero or negative once it has passed. A
                    // missing timestamp gives 0.
                    val diffSeconds = data.qr_expiry_timestamp?.let { expiryTime ->
                        val currentTimeMillis = System.currentTimeMillis()
                        (expiryTime - currentTimeMillis) / 1000
                    } ?: 0L
                    data.qrExpiryTimeSeconds?.let {
                        // Integer division truncates toward zero, so an expiry 500 ms ahead gives
                        // 0 and fails, while 1500 ms ahead gives 1 and stays pending.
                        if(data.qr_expiry_timestamp != null && diffSeconds <= 0){
                            status.invoke(PaymentStatusUseState.paymentFailure)
                        }else{
                            status.invoke(PaymentStatusUseState.paymentPending(data))
                        }
                    } ?: run {
                        status.invoke(pendingStatus)
                    }
                }
                else -> {
                    status.invoke(PaymentStatusUseState.paymentFailure)
                }
            }
        }?: run {
            status.invoke(PaymentStatusUseState.paymentFailure)
        }
    }
}
