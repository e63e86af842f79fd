/*
 * Routes intermediate traffic from a payment step and finishes the step once it reports a final
 * status. intermediateInput either handles an intermediate request or resumes the stored
 * continuation with the step's status. Requests to compute amounts run on a coroutine and send
 * their results back through the FlowCommunicator. Requests to update the database call the update
 * use case in place. The continuation is resumed only for non-intermediate statuses, so
 * intermediate exchanges can repeat while the step stays suspended.
 */
package io.garlafen.appflow.domain.steps.payment

import com.garlafen.ondemand.core.domain.helper.safeResumeWith

import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.flow.IntermediateHandler
import io.garlafen.appflow.interactor.steps.payment.ComputePaymentDataUseCase
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase
import io.garlafen.appflow.interactor.steps.payment.UpdateDatabaseOnOnlinePaymentSuccessUseCase

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PaymentIntermediateHandler constructor(
    private val taskIdentifiers: List<String>,
    private val flowCommunicator: FlowCommunicator,
    private val const: Continuation<Pair<StepStatus, Any?>>,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    private val computePaymentDataUseCase: ComputePaymentDataUseCase,
    private val updateDatabaseOnOnlinePaymentSuccessUseCase: UpdateDatabaseOnOnlinePaymentSuccessUseCase
): IntermediateHandler {

    /**
     * Intermediate requests go to the matching handler. Any other status ends the step by resuming
     * the continuation.
     */
    override fun intermediateInput(stepStatus: StepStatus, result: Any?) {
        // This branch never resumes the continuation, so the caller stays suspended and can send
        // further requests. Unknown request types are ignored.
        if(stepStatus == StepStatus.intermediate) {
            when (result) {
                is PaymentUseCase.PaymentIntermediateInput.ComputeData -> {
                    computePaymentData(result)
                }
                is PaymentUseCase.PaymentIntermediateInput.UpdateDatabase -> {
                    // The check ignores case, so "CASH" and "cash" both skip the update. Only
                    // non-cash payments are written to the database.
                    if (!result.paymentMode.equals("CASH", ignoreCase = true)) {
                        updateDatabaseOnOnlinePaymentSuccessUseCase.invoke(
                            UpdateDatabaseOnOnlinePaymentSuccessUseCase.Input(
                                taskId = result.taskId,
                                paymentMode = result.paymentMode,
                                paymentStatus = result.paymentStatus,
                                qrExpiryTime = result.qrExpiryTime,
                                qrExpiryTimeSeconds = result.qrExpiryTimeSeconds,
                                isPickupCompleteAllowed = result.isPickupCompleteAllowed,
                                paymentReferenceId = result.paymentReferenceId
                            )
                        )
                    }
                }
                else -> {}
            }
        } else if(stepStatus == StepStatus.skip){
            // A skipped step passes a null payload, even if the caller gave a result.
            const.safeResumeWith(Result.success(Pair(stepStatus, null)))
        }else{
            // Every other final status hands back the caller's result unchanged.
            const.safeResumeWith(Result.success(Pair(stepStatus, result)))
        }
    }

    private fun computePaymentData(result: PaymentUseCase.PaymentIntermediateInput.ComputeData) {
        // The work runs on the injected scope, which defaults to the IO dispatcher.
        // intermediateInput returns before the computation finishes.
        scope.launch {
            val input = ComputePaymentDataUseCase.Input(
                taskId = taskIdentifiers,
                selectedTdsItem = result.selectedTdsItem,
                subTotalAmount = result.subTotalAmount
            )
            val output = computePaymentDataUseCase(input)
            // If the Result is missing, failed or holds null, nothing is reported back, and the
            // requester gets no reply.
            if (output != null && output.isSuccess && output.getOrNull() != null) {
                val it = output.getOrNull()
                // Missing amounts stay null, while missing flags default to false. For example, an
                // absent isCodAmountVisible hides the COD amount.
                val computedData = PaymentUseCase.ComputedData(
                    shippingChargeAmount = it?.shippingChargeAmount,
                    dutyChargeAmount = it?.dutyChargeAmount,
                    vatChargeAmount = it?.vatChargeAmount,
                    fodAmount = it?.fodAmount,
                    paymentNetTotal = it?.paymentNetTotal,
                    paymentBalance = it?.paymentBalance,
                    isAmountWithGSTValue = it?.isAmountWithGSTValue,
                    tdsAmount = it?.tdsAmount,
                    codAmount = it?.codAmount,
                    isPaymentCompleted = it?.paymentCompleted ?: false,
                    isShippingChargeVisible = it?.isShippingChargeVisible ?: false,
                    isDutyChargeVisible = it?.isDutyChargeVisible ?: false,
                    isVatChargeVisible = it?.isVatChargeVisible ?: false,
                    isCodAmountVisible = it?.isCodAmountVisible ?: false,
                    isFodAmountVisible = it?.isFodAmountVisible ?: false,
                    isAmountWithGSTVisible = it?.isAmountWithGSTVisible ?: false
                )
                // The result goes through the FlowCommunicator, not the continuation, so the step
                // is not finished.
                flowCommunicator.intermediateResult(PaymentUseCase.PaymentIntermediateResult.ComputedResult(computedData))
            }
        }
    }
}
