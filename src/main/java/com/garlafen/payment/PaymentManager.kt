/*
 * PaymentManager is a singleton that keeps the host app's payment callbacks and runs a status
 * check for one transaction. Callers register callbacks first. checkPaymentStatus then resolves
 * two use cases from Koin and collects the fetch flow on the IO dispatcher. A successful body goes
 * to the verifier, and whatever state it reports is turned into one callback call on the Main
 * dispatcher. Failure responses, unexpected responses and exceptions caught inside the collector
 * go to onException instead.
 */
package com.garlafen.payment

import com.garlafen.payment.qrCode.callback.PaymentModuleCallback
import com.garlafen.payment.qrCode.callback.PaymentReconCallback
import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.TransactionResponse
import com.garlafen.payment.qrCode.usecase.PaymentStatusUseCase
import com.garlafen.payment.usecase.FetchPaymentStatusUseCase

import io.garlafen.mobile_library_baseutils.common.base.BaseResponse
import io.garlafen.mobile_library_baseutils.common.network.NetworkResponse

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import org.koin.java.KoinJavaComponent

import retrofit2.Response

object PaymentManager {

    internal var isMock = false
    /**
     * Either setter sets this to true, so it shows that at least one callback was registered, not
     * that both were.
     */
    internal var isModuleInitialize = false

    /**
     * Reading this before setPaymentCallback throws UninitializedPropertyAccessException. Here it
     * is read inside a separately launched Main coroutine, so that error reaches the scope's
     * handler, not onException.
     */
    internal lateinit var paymentModuleCallback: PaymentModuleCallback
    internal lateinit var paymentReconCallback: PaymentReconCallback

    fun setPaymentCallback(paymentModuleCallback: PaymentModuleCallback) {
        isModuleInitialize = true
        this.paymentModuleCallback = paymentModuleCallback
    }

    fun setPaymentReconCallback(paymentReconCallback: PaymentReconCallback) {
        isModuleInitialize = true
        this.paymentReconCallback = paymentReconCallback
    }

    /**
     * Results arrive asynchronously through paymentModuleCallback, never as a return value.
     * onException defaults to a no-op, so failures are silently dropped unless the caller supplies
     * a handler.
     */
    fun checkPaymentStatus(
        scope: CoroutineScope,
        transactionRequest: TransactionRequest,
        onException: (Throwable) -> Unit = {}
    ) {
        // Both delegates are lazy, so Koin resolves them on first access inside the IO coroutine,
        // outside the try block below.
        val useCase: FetchPaymentStatusUseCase by KoinJavaComponent.inject(FetchPaymentStatusUseCase::class.java)
        val paymentStatusUseCase: PaymentStatusUseCase by KoinJavaComponent.inject(PaymentStatusUseCase::class.java)
        scope.launch(Dispatchers.IO) {
            val clientListFlow = useCase.invoke(transactionRequest)
            // If a newer emission arrives while the previous one is still suspended here,
            // collectLatest cancels the older handling.
            clientListFlow.collectLatest {
                try {
                    when (it) {
                        is NetworkResponse.SUCCESS -> {
                            // Both casts are unchecked against the generic type. A result that is
                            // not a Response, or a null body, throws here, and the catch passes
                            // that exception to onException.
                            val baseResponse = (it.result as Response<*>).body() as BaseResponse<PaymentStatusResponse>
                            // The verifier reports a state through this lambda. Only the four
                            // states tested below produce a callback, and any other state is
                            // ignored.
                            paymentStatusUseCase.verifyAndEmitResponse(baseResponse) { state ->
                                if (state is PaymentStatusUseCase.PaymentStatusUseState.paymentPending) {
                                    // Each callback runs in a new coroutine in the caller's scope
                                    // on Main. It runs after this handler returns, and it is
                                    // dropped if the scope is cancelled first.
                                    scope.launch(Dispatchers.Main) {
                                        paymentModuleCallback.onPaymentPending(
                                            TransactionResponse(
                                                transactionRequest.referenceId,
                                                transactionRequest.referenceNumber,
                                                transactionRequest.amount,
                                                response = baseResponse.data
                                            )
                                        )
                                    }
                                } else if (state is PaymentStatusUseCase.PaymentStatusUseState.paymentCreated) {
                                    scope.launch(Dispatchers.Main) {
                                        paymentModuleCallback.onPaymentCreated(
                                            TransactionResponse(
                                                transactionRequest.referenceId,
                                                transactionRequest.referenceNumber,
                                                transactionRequest.amount,
                                                response = baseResponse.data
                                            )
                                        )
                                    }
                                } else if (state is PaymentStatusUseCase.PaymentStatusUseState.paymentSuccess) {
                                    scope.launch(Dispatchers.Main) {
                                        // manualReconciled is true only when payment_mode is
                                        // present and not blank. For example, null data, a null
                                        // mode or "  " all give false.
                                        paymentModuleCallback.onPaymentSuccess(
                                            TransactionResponse(
                                                transactionRequest.referenceId,
                                                transactionRequest.referenceNumber,
                                                transactionRequest.amount,
                                                response = baseResponse.data,
                                                manualReconciled = baseResponse.data?.payment_mode?.isNotBlank() ?: false
                                            )
                                        )
                                    }
                                } else if (state is PaymentStatusUseCase.PaymentStatusUseState.paymentFailure) {
                                    scope.launch(Dispatchers.Main) {
                                        paymentModuleCallback.onPaymentFailure(
                                            TransactionResponse(
                                                transactionRequest.referenceId,
                                                transactionRequest.referenceNumber,
                                                transactionRequest.amount,
                                                response = baseResponse.data
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        is NetworkResponse.LOADING -> {
                            // Nothing to report while the request is in progress
                        }

                        is NetworkResponse.FAILURE -> {
                            // The wrapped message can be null when the error carries none, so
                            // onException may receive an exception with no message.
                            onException.invoke(Exception(it.error.error?.message))
                        }

                        else -> {
                            // This covers any NetworkResponse type other than SUCCESS, LOADING and
                            // FAILURE.
                            onException.invoke(IOException("Network call not successful"))
                        }
                    }
                } catch (e: Exception) {
                    // This catches only exceptions thrown directly in this handler, not those
                    // thrown inside the Main coroutines launched above.
                    onException(e)
                }
            }
        }
    }
}
