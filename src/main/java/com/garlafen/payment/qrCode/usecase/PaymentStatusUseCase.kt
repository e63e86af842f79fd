/*
 * Maps a payment-status response to one of four outcome states and reports them through a callback
 * instead of returning a value. The checks run top to bottom, so an earlier match hides every
 * later one. In the pending case the callback can fire twice: first created or pending, then an
 * expiry verdict.
 */
package com.garlafen.payment.qrCode.usecase

import com.garlafen.payment.qrCode.model.PaymentStatusResponse

import io.garlafen.mobile_library_baseutils.common.base.BaseResponse

class PaymentStatusUseCase {

    fun verifyAndEmitResponse(
        response: BaseResponse<PaymentStatusResponse>,
        status: ((PaymentStatusUseState) -> Unit)
    ) {
        // A top-level "FAILED" status wins even when paymentProcessed is true, and a missing body
        // counts as pending, not failure.
        when {
            response.data == null -> {
                status(PaymentStatusUseState.paymentPending)
            }

            response.data?.status == "FAILED" -> {
                status(PaymentStatusUseState.paymentFailure)
            }

            response.data?.paymentProcessed == true -> {
                status(PaymentStatusUseState.paymentSuccess)
            }

            else -> {
                // data cannot be null here because the first branch caught that case.
                response.data?.let { data ->
                    when (data.payment_status) {
                        null -> {
                            status(PaymentStatusUseState.paymentFailure)
                        }

                        "PENDING" -> {
                            when {
                                // A non-empty qrData means a code is ready to show, so the state
                                // is created; otherwise it stays pending.
                                !data.qrData.isNullOrEmpty() -> {
                                    status(PaymentStatusUseState.paymentCreated)
                                }

                                else -> {
                                    status(PaymentStatusUseState.paymentPending)
                                }
                            }

                            // Seconds from now until the QR expiry: positive before the expiry,
                            // zero or negative once it has passed. With no timestamp it is 0.
                            val timerTime =
                                if (data.qr_expiry_timestamp != null) (
                                    (data.qr_expiry_timestamp
                                        ?: 0L) - System.currentTimeMillis()
                                ) / 1000 else 0L

                            // A second callback follows only when qrExpiryTimeSeconds is present.
                            // For example, an expiry 30 s in the past gives a timerTime of -30 and
                            // a failure, while a missing timestamp gives 0 but still reports
                            // pending.
                            data.qrExpiryTimeSeconds?.let {
                                when {
                                    data.qr_expiry_timestamp != null && timerTime <= 0 -> {
                                        status(PaymentStatusUseState.paymentFailure)
                                    }

                                    else -> {
                                        status(PaymentStatusUseState.paymentPending)
                                    }
                                }
                            }
                        }

                        "FAILED" -> {
                            status(PaymentStatusUseState.paymentFailure)
                        }

                        "SUCCESS" -> {
                            status(PaymentStatusUseState.paymentSuccess)
                        }

                        else -> {
                            // Any payment_status other than the three known values counts as a
                            // failure.
                            status(PaymentStatusUseState.paymentFailure)
                        }
                    }
                }
            }
        }
    }

    sealed class PaymentStatusUseState {
        object paymentPending : PaymentStatusUseState()
        object paymentCreated : PaymentStatusUseState()
        object paymentFailure : PaymentStatusUseState()
        object paymentSuccess : PaymentStatusUseState()
    }
}
