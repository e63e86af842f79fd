/*
 * Runs an SMS-link payment from creation to a final state and reports it as events.
 * createSmsPaymentRequest checks a request and sends it through the create use case. Later status
 * and cancel replies go through paymentStatusResolver. Both paths classify the reply with the
 * resolver use case, post an in-progress, success or expired-or-cancelled event, and keep the
 * latest reply in response. A pending result also starts the countdown seen through
 * timerStateFlow, and updateCancelButton turns a remaining time into a cancel-button event plus
 * PaymentConfigManager's shared cancel flag.
 */
package com.garlafen.payment.smslink

import androidx.lifecycle.viewModelScope

import com.garlafen.payment.PaymentManager
import com.garlafen.payment.config.PaymentConfigManager
import com.garlafen.payment.config.PaymentMethod
import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.usecase.CancelPaymentUseCase
import com.garlafen.payment.usecase.CreatePaymentUseCase
import com.garlafen.payment.usecase.FetchPaymentStatusUseCase
import com.garlafen.payment.usecase.PaymentResponseResolverUseCase

import io.garlafen.mobile_library_baseutils.common.base.BaseViewModel
import io.garlafen.mobile_library_baseutils.common.error.ErrorEntity
import io.garlafen.mobile_library_baseutils.common.timer.TimerState
import io.garlafen.mobile_library_baseutils.common.timer.TimerUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class SmsLinkPaymentViewModel(
    private val createPaymentUseCase: CreatePaymentUseCase,
    private val fetchPaymentStatusUseCase: FetchPaymentStatusUseCase,
    private val paymentResponseResolverUseCase: PaymentResponseResolverUseCase,
    private val cancelPaymentUseCase: CancelPaymentUseCase,
    private val timerUseCase: TimerUseCase,
) : BaseViewModel() {

    /**
     * Latest reply handled here, written from IO coroutines in every create branch and on each
     * resolver call, and never cleared in this class.
     */
    var response: PaymentStatusResponse? = null
    fun paymentStatus(transactionStatusRequest: TransactionRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null success body is dropped with no event; only a non-null reply goes on to
            // paymentStatusResolver.
            fetchPaymentStatusUseCase.invoke(transactionStatusRequest).resolve<PaymentStatusResponse?>(success = {
                it?.let {
                    paymentStatusResolver(it, transactionStatusRequest)
                }
            }, failure = { errorEntity ->
                postError(errorEntity)
            })
        }
    }

    fun paymentCancel(transactionStatusRequest: TransactionRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            // A cancel reply takes the same route as a status reply, so the UI learns of the
            // cancellation through the resolver's events.
            cancelPaymentUseCase.invoke(transactionStatusRequest)
                .resolve<PaymentStatusResponse?>(success = {
                    it?.let {
                        paymentStatusResolver(it, transactionStatusRequest)
                    }
                }, failure = { errorEntity ->
                    postError(errorEntity)
                })
        }
    }

    fun paymentStatusResolver(
        paymentStatusResponse: PaymentStatusResponse?,
        transactionRequest: TransactionRequest
    ) {
        // Starts its own IO coroutine, and the reply is stored in response before it is
        // classified.
        viewModelScope.launch(Dispatchers.IO) {
            response = paymentStatusResponse
            paymentResponseResolverUseCase.invoke(paymentStatusResponse) { useState ->
                when (useState) {
                    is PaymentResponseResolverUseCase.PaymentStatusUseState.paymentPending -> {
                        val responseInOut: PaymentStatusResponse? =
                            PaymentManager.paymentModuleCallback.fetchPaymentInformation()
                        // Fill in missing QR data from the payment information held by the host app
                        if (!responseInOut?.qrData.isNullOrEmpty() && useState.response?.qrData.isNullOrEmpty()) {
                            // Only the pending branch merges QR data: a host value fills a null or
                            // empty one, and a reply that already has QR data keeps it.
                            useState.response?.qrData = responseInOut?.qrData
                        }
                        postEvent(SmsLinkPaymentStates.paymentInProgress(useState.response))
                        // The timer reads its expiry from the resolved reply, the same object that
                        // may have just received merged QR data.
                        invokeTimer(useState.response)
                    }

                    is PaymentResponseResolverUseCase.PaymentStatusUseState.paymentSuccess -> {
                        postEvent(SmsLinkPaymentStates.successPayment(paymentStatusResponse!!))
                    }

                    else -> {
                        postEvent(SmsLinkPaymentStates.expiredOrCancelled(paymentStatusResponse!!))
                    }
                }
            }
        }
    }


    private fun paymentCreateRequest(transactionStatusRequest: TransactionRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            createPaymentUseCase.invoke(transactionStatusRequest).resolve<PaymentStatusResponse?>(success = {
                it?.let {
                    // Unlike paymentStatusResolver, this classifies the created reply directly
                    // with no QR merge, and every event carries that reply.
                    paymentResponseResolverUseCase.invoke(it) { useState ->
                        when (useState) {
                            is PaymentResponseResolverUseCase.PaymentStatusUseState.paymentPending -> {
                                response = it
                                postEvent(
                                    SmsLinkPaymentStates.paymentInProgress(
                                        it
                                    )
                                )
                                invokeTimer(it)
                            }

                            PaymentResponseResolverUseCase.PaymentStatusUseState.paymentSuccess -> {
                                response = it
                                postEvent(
                                    SmsLinkPaymentStates.successPayment(
                                        it
                                    )
                                )
                            }

                            else -> {
                                response = it
                                postEvent(
                                    SmsLinkPaymentStates.expiredOrCancelled(
                                        it
                                    )
                                )
                            }
                        }
                    }
                }
            }, failure = { errorEntity ->
                errorEntity?.let {
                    // Only a non-null error is posted; a null one ends the request with no event.
                    postError(errorEntity)
                }
            })
        }
    }


    fun createSmsPaymentRequest(transactionRequest: TransactionRequest) {
        // Checked before any coroutine starts: a null or empty reference number or an empty amount
        // posts a UI error and nothing is sent.
        if (transactionRequest.referenceNumber.isNullOrEmpty() || transactionRequest.amount.isEmpty()) {
            this.postError(ErrorEntity.ErrorUI("Payment request invalid"))
        } else {
            paymentCreateRequest(transactionRequest)

        }
    }

    private fun invokeTimer(response: PaymentStatusResponse?) {
        // Launched on viewModelScope without the IO dispatcher used elsewhere, and passes this
        // ViewModel so its scope owns the timer.
        viewModelScope.launch {
            invokeTimerRoutine(response = response, baseViewModel = this@SmsLinkPaymentViewModel)
        }
    }

    /** Counts down to the payment's expiry: the seconds left until qr_expiry_timestamp (ms). */
    private fun invokeTimerRoutine(response: PaymentStatusResponse?, baseViewModel: BaseViewModel) {
        val expiry = response?.qr_expiry_timestamp ?: 0L
        // Example: an expiry 90,500 ms after now gives 90500 / 1000 = 90 seconds, because integer
        // division drops the fraction; a missing timestamp counts as 0.
        timerUseCase.toggleTime(((expiry - System.currentTimeMillis()) / 1000).toInt(), baseViewModel.viewModelScope)
    }

    fun updateCancelButton(referenceId: String, currentRemainTime: Int?) {
        // With no remaining time known, cancelling is offered.
        if (currentRemainTime == null) {
            postEvent(
                SmsLinkPaymentStates.cancelButton(isEnable = true
                )
            )
        } else {
            val paymentMethod: PaymentMethod? =
                PaymentConfigManager.getPaymentByReferenceId(referenceId)
            // Cancelling is blocked for the first disableCancelButtonExpiryTime seconds of the expiry window
            if (paymentMethod?.disableCancelButtonExpiryTime != null && paymentMethod.disableCancelButtonExpiryTime != 0) {
                // Example: expiryTimeInSeconds 300 and disableCancelButtonExpiryTime 60 give 240;
                // with 250 seconds left the button is disabled, with 239 left it is enabled.
                if ((paymentMethod.expiryTimeInSeconds - paymentMethod.disableCancelButtonExpiryTime!!) <= currentRemainTime) {
                    // This shared flag is written only in this branch and the next; the other
                    // enable paths leave it unchanged.
                    PaymentConfigManager.isAllowedToCancelThePayment = false
                    postEvent(
                        SmsLinkPaymentStates.cancelButton(isEnable = false
                        )
                    )
                } else {
                    PaymentConfigManager.isAllowedToCancelThePayment = true
                    postEvent(
                        SmsLinkPaymentStates.cancelButton(isEnable = true
                        )
                    )
                }
            } else {
                // No config for the reference id, or a disable window of 0: the button is enabled.
                postEvent(
                    SmsLinkPaymentStates.cancelButton(isEnable = true
                    )
                )
            }
        }
    }

    /**
     * Exposes the timer use case's own state flow, so the countdown started by invokeTimer is
     * observed through it.
     */
    val timerStateFlow: StateFlow<TimerState> = timerUseCase.timerStateFlow

}
