/*
 * Turns a transaction request from a redirect into one UI event. A request with no reference id
 * posts newPayment at once. Otherwise the payment status is fetched and the response goes to the
 * resolver use case, whose state becomes paymentInProgress, paymentSuccess or newPayment. A failed
 * fetch goes to paymentStatusFailureHandler(). Both use cases are injected lazily through Koin.
 */
package com.garlafen.payment.redirect

import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.usecase.PaymentResponseResolverUseCase.PaymentStatusUseState
import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import com.garlafen.payment.usecase.FetchPaymentStatusUseCase
import com.garlafen.payment.usecase.PaymentResponseResolverUseCase
import io.garlafen.mobile_library_baseutils.common.base.BaseViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RedirectViewModel : BaseViewModel(), KoinComponent {
    private val fetchPaymentStatusUseCase: FetchPaymentStatusUseCase by inject()
    private val paymentResponseResolverUseCase: PaymentResponseResolverUseCase by inject()

    fun paymentStatus(transactionStatusRequest: TransactionRequest?) = launch {
        // Without a reference id there is nothing to look up, so start a new payment
        if (transactionStatusRequest?.referenceId.isNullOrEmpty()) {
            postEvent(RedirectStates.newPayment)
            return@launch
        }

        // The non-null assertion relies on the early return above, because a null request also
        // gives a null id. A null response is skipped by let, so no event is posted then.
        fetchPaymentStatusUseCase.invoke(transactionStatusRequest!!).resolve<PaymentStatusResponse?>({ paymentStatusResponse ->
            paymentStatusResponse?.let { response ->
                paymentResponseResolverUseCase.invoke(response) {
                    when (it) {
                        is PaymentStatusUseState.paymentPending -> {
                            postEvent(RedirectStates.paymentInProgress(response))
                        }
                        is PaymentStatusUseState.paymentSuccess -> {
                            postEvent(RedirectStates.paymentSuccess(response))
                        }
                        else -> {
                            // Any resolved state other than pending or success posts newPayment.
                            postEvent(RedirectStates.newPayment)
                        }
                    }
                }
            }
        }, paymentStatusFailureHandler())
    }
}
