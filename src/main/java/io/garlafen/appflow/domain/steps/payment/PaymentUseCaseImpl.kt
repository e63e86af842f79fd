/*
 * Runs a payment step by handing it to the flow communicator and suspending until a final status
 * comes back. Any earlier output of this step is first replayed to the communicator. While the
 * step runs, intermediate statuses go to a PaymentIntermediateHandler. That handler is built
 * around the same continuation, the task identifiers and both injected use cases. The first other
 * status resumes the coroutine and becomes the step's result.
 */
package io.garlafen.appflow.domain.steps.payment

import com.garlafen.ondemand.core.domain.helper.safeResumeWith
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.payment.ComputePaymentDataUseCase
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase.Config
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase.Output
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase.Ui
import io.garlafen.appflow.interactor.steps.payment.UpdateDatabaseOnOnlinePaymentSuccessUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class PaymentUseCaseImpl(
    private val computePaymentDataUseCase: ComputePaymentDataUseCase,
    private val updateDatabaseOnOnlinePaymentSuccessUseCase: UpdateDatabaseOnOnlinePaymentSuccessUseCase,
) :
    PaymentUseCase {

    override suspend fun invoke(
        step: AppFlowStep<Config, Ui>,
        input: FlowCommunicator,
        list: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<Output>?
    ): AppFlowOutput<Output> {
        // Re-sends the stored result so the communicator gets the step's previous state before
        // input.invoke starts the step again.
        previousOutput.takeIf { it != null }?.let {
            input.intermediateResult(it)
        }
        // Precondition: extraDetails must hold "task_identifier", because a missing key makes this
        // cast throw, and the list's element type is not checked at runtime.
        val taskIdentifier = extraDetails["task_identifier"] as List<String>
        // The coroutine stays suspended until the callback below, or the handler holding the
        // continuation, resumes it, and if neither does, this step never returns.
        val output: Pair<StepStatus, Any?> =
            suspendCoroutine { continuation: Continuation<Pair<StepStatus, Any?>> ->
                val intermediateHandler = PaymentIntermediateHandler(
                    taskIdentifier,
                    input, continuation,
                    computePaymentDataUseCase = computePaymentDataUseCase,
                    updateDatabaseOnOnlinePaymentSuccessUseCase = updateDatabaseOnOnlinePaymentSuccessUseCase
                )
                // Intermediate statuses go to the handler; any other status ends the step
                input.invoke(step, { s: StepStatus, any: Any? ->
                    if (s == StepStatus.intermediate) {
                        intermediateHandler.intermediateInput(s, any)
                    } else {
                        continuation.safeResumeWith(Result.success(Pair(s, any)))
                    }
                }, taskIdentifier)
            }
        // The status passes through unchanged, while the payload is cast to Output, so a non-null
        // payload of another type throws here.
        return AppFlowOutput(
            key = step.value,
            type = step.type,
            status = output.first,
            output = output.second as Output?,
        )
    }
}
