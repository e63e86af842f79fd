/*
 * Turns a payment request into a result with exactly one of pending, success or failed set. A
 * callType of "create" starts a payment and returns QR details; any other callType checks the
 * status of an existing payment. Flags read from LocalStore on each call choose the flow. For
 * creation these are the v2 and v1 flows. For status checks they are RRN validation, then v2, then
 * v1. Both v2 paths hand the repository response to resolver, which maps
 * PaymentStatusResolverUseCase's verdict onto Output. Non-cancellation exceptions from any path
 * are logged and returned through extractError instead of being thrown.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import io.garlafen.mobileapp.interactor.usecase.payment.FetchPaymentStatusUseCase.Input
import io.garlafen.mobileapp.interactor.usecase.payment.FetchPaymentStatusUseCase.Output
import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import kotlin.coroutines.cancellation.CancellationException

import io.garlafen.mobileapp.domain.model.appconfiguration.payment.PaymentStatusResponse
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.TransactionRequest
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.UPIPaymentRRNRequest
import io.garlafen.mobileapp.interactor.repository.payment.PaymentRepository
import io.garlafen.mobileapp.interactor.usecase.payment.FetchPaymentStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.PaymentStatusResolverUseCase

class FetchPaymentStatusUseCaseImpl constructor(
    private val localStore: LocalStore,
    private val paymentRepository: PaymentRepository,
    private val paymentStatusResolverUseCase: PaymentStatusResolverUseCase
) : FetchPaymentStatusUseCase {
    /**
     * Only the exact string "create" takes the creation path, so any other value, including an
     * empty or misspelled one, is treated as a status check.
     */
    override suspend operator fun invoke(input: Input): UseCaseResult<Output> {
        try {
            when (input.callType) {
                "create" -> {
                    // The flag defaults to false when it has never been stored, so creation uses
                    // the v1 QR flow unless it is set true. It is read on every call, so a change
                    // applies from the next invocation.
                    if (localStore.getValue("use_payment_flow_v2", false)) {
                        // new
                        val transactionRequest = TransactionRequest(input.referenceId,input.referenceNumber, input.amount)
                        // Only the v2 creation request carries referenceId; the response's status
                        // and QR fields are turned into the result by resolver.
                        val baseResponseResult =
                            paymentRepository.paymentGenerated(transactionRequest)
                        return resolver(baseResponseResult)

                    } else {
                        // old

                        val transactionRequest =
                            TransactionRequest(
                                referenceNumber = input.referenceNumber,
                                amount = input.amount
                            )

                        // The v1 flow yields one string, which is returned as both qrData and
                        // qrImage.
                        val code = paymentRepository.generateQrCodeV1(transactionRequest)
                        println("Payment code url $code")
                        // A null or empty code is still a success result at the UseCaseResult
                        // level; the failure is reported only through isFailed = true. The expiry
                        // is an absolute time in milliseconds 30 000 ms after now; for example,
                        // now = 1 000 000 gives 1 030 000.
                        return if (!code.isNullOrEmpty()) {
                            UseCaseResult.success(
                                Output(
                                    isPending = true,
                                    isSuccess = false,
                                    isFailed = false,
                                    expiryTime = DateTime.currentTimeMillis() + 30000,
                                    qrData = code,
                                    qrImage = code
                                )
                            )
                        } else {
                            UseCaseResult.success(
                                Output(
                                    isPending = false,
                                    isSuccess = false,
                                    isFailed = true,
                                    expiryTime = null,
                                    qrData = null,
                                    qrImage = null
                                )
                            )
                        }
                    }
                }
                else -> {
                    // This flag is checked before the v2 flag, so when both are true status checks
                    // go by RRN. The creation branch never reads this flag.
                    if (localStore.getValue("VALIDATE_PAYMENT_USING_RRN", false)) {
                        val upiRequest = UPIPaymentRRNRequest(
                            input.bankRRN,
                            input.referenceNumber
                        )
                        // The repository answer is a nullable Boolean read as three states: null
                        // means pending, true means success and false means failed.
                        val paymentSuccess = paymentRepository.paymentStatusRRN(upiRequest)
                        when {
                            paymentSuccess == null -> {
                                return UseCaseResult.success(
                                    Output(
                                        isPending = true,
                                        isSuccess = false,
                                        isFailed = false,
                                        expiryTime = null,
                                        qrData = null,
                                        qrImage = null
                                    )
                                )
                            }
                            // After the null check this branch matches only true; false falls to
                            // the else branch.
                            paymentSuccess -> {
                                return UseCaseResult.success(
                                    Output(
                                        isPending = false,
                                        isSuccess = true,
                                        isFailed = false,
                                        expiryTime = null,
                                        qrData = null,
                                        qrImage = null
                                    )
                                )
                            }
                            else -> {
                                // A definite false maps to failed with no QR details.
                                return UseCaseResult.success(
                                    Output(
                                        isPending = false,
                                        isSuccess = false,
                                        isFailed = true,
                                        expiryTime = null,
                                        qrData = null,
                                        qrImage = null
                                    )
                                )
                            }
                        }
                    } else if (localStore.getValue("use_payment_flow_v2", false)){
                        // new
                        val baseResponseResult = paymentRepository.paymentStatus(
                            TransactionRequest(
                                referenceNumber = input.referenceNumber,
                                amount = input.amount,
                            )
                        )
                        // Unlike v2 creation, this request sends no referenceId. The outcome,
                        // including created and pending states, comes from resolver.
                        return resolver(baseResponseResult)
                    } else {
                        // old
                        val paymentSuccess =
                            paymentRepository
                                .v1UPIPaymentStatus(
                                    TransactionRequest(
                                        referenceNumber = input.referenceNumber,
                                        amount = input.amount,
                                    )
                                )
                        // Uses the same null/true/false mapping as the RRN branch, so both flows
                        // report identical Output shapes.
                        when {
                            paymentSuccess == null -> {
                                return UseCaseResult.success(
                                    Output(
                                        isPending = true,
                                        isSuccess = false,
                                        isFailed = false,
                                        expiryTime = null,
                                        qrData = null,
                                        qrImage = null
                                    )
                                )
                            }
                            paymentSuccess -> {
                                return UseCaseResult.success(
                                    Output(
                                        isPending = false,
                                        isSuccess = true,
                                        isFailed = false,
                                        expiryTime = null,
                                        qrData = null,
                                        qrImage = null
                                    )
                                )
                            }
                            else -> {
                                return UseCaseResult.success(
                                    Output(
                                        isPending = false,
                                        isSuccess = false,
                                        isFailed = true,
                                        expiryTime = null,
                                        qrData = null,
                                        qrImage = null
                                    )
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working. Without this catch, the general
            // Exception handler below would swallow the cancellation and return an error result
            // instead.
            throw e
        } catch (e: Exception) {
            // Every other exception, from the repository or the resolver, is logged and printed,
            // then converted into the returned result by extractError.
            Logger.e("UseCaseResultError","error -> $e")
            e.printStackTrace()
            return extractError(e)
        }
    }

    /**
     * Classification is left to paymentStatusResolverUseCase. This method only sets the three
     * flags and copies qrExpiryTimeSeconds, qrData and qrImage from the response. Each copied
     * field is null when the response data is null.
     */
    private suspend fun resolver(paymentResponse: BaseResponse<PaymentStatusResponse>) : UseCaseResult<Output> {
        when (paymentStatusResolverUseCase(paymentResponse)) {
            PaymentStatusResolverUseCase.PaymentStatus.paymentPending -> {
                return UseCaseResult.success(
                    Output(
                        isPending = true,
                        isSuccess = false,
                        isFailed = false,
                        expiryTime = paymentResponse.data?.qrExpiryTimeSeconds,
                        qrData = paymentResponse.data?.qrData,
                        qrImage = paymentResponse.data?.qrImage,
                    )
                )
            }
            PaymentStatusResolverUseCase.PaymentStatus.paymentFailure -> {
                return UseCaseResult.success(
                    Output(
                        isPending = false,
                        isSuccess = false,
                        isFailed = true,
                        expiryTime = paymentResponse.data?.qrExpiryTimeSeconds,
                        qrData = paymentResponse.data?.qrData,
                        qrImage = paymentResponse.data?.qrImage,
                    )
                )
            }
            PaymentStatusResolverUseCase.PaymentStatus.paymentSuccess -> {
                return UseCaseResult.success(
                    Output(
                        isPending = false,
                        isSuccess = true,
                        isFailed = false,
                        expiryTime =  paymentResponse.data?.qrExpiryTimeSeconds,
                        qrData = paymentResponse.data?.qrData,
                        qrImage = paymentResponse.data?.qrImage,
                    )
                )
            }
            // A created payment is reported the same way as a pending one, with isPending true and
            // the QR fields passed through.
            PaymentStatusResolverUseCase.PaymentStatus.paymentCreated -> {
                return UseCaseResult.success(
                    Output(
                        isPending = true,
                        isSuccess = false,
                        isFailed = false,
                        expiryTime =  paymentResponse.data?.qrExpiryTimeSeconds,
                        qrData = paymentResponse.data?.qrData,
                        qrImage = paymentResponse.data?.qrImage,
                    )
                )
            }
        }
    }
}
