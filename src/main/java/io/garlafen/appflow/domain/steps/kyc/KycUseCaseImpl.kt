/*
 * Runs the KYC step by suspending until a final status comes back through a
 * KycIntermediateHandler, then wraps that status and any typed payload in an AppFlowOutput for the
 * step. Any previous output is replayed to the communicator first. The handler is then built
 * around the suspended continuation, and its intermediateInput is registered with the communicator
 * as the step's callback.
 */
package io.garlafen.appflow.domain.steps.kyc

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.kyc.KycNameValidationUseCase
import io.garlafen.appflow.interactor.steps.kyc.KycUseCase
import io.garlafen.appflow.interactor.steps.kyc.KycValidationUseCase
import kotlin.coroutines.suspendCoroutine

class KycUseCaseImpl(
    private val kycValidationUseCase: KycValidationUseCase,
    private val kycNameValidationUseCase: KycNameValidationUseCase
) : KycUseCase {

    override suspend fun invoke(
        step: AppFlowStep<KycUseCase.Config, KycUseCase.Ui>,
        input: FlowCommunicator,
        currentOutput: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<KycUseCase.Output>?
    ): AppFlowOutput<KycUseCase.Output> {
        // On re-entry, the earlier output is sent as an intermediate result before the new wait
        // starts.
        if (previousOutput != null) {
            input.intermediateResult(previousOutput)
        }
        val result = suspendCoroutine<Pair<StepStatus, Any?>> { continuation ->
            @Suppress("UNCHECKED_CAST")
            val taskId = extraDetails["task_identifier"] as List<String>
            val handler = KycIntermediateHandler(
                taskId,
                step.config,
                currentOutput,
                input,
                continuation,
                kycValidationUseCase,
                kycNameValidationUseCase
            )
            // Nothing here resumes the continuation, so the step only finishes when the handler's
            // callback resumes it.
            input.invoke(step, handler::intermediateInput, taskId)
        }
        // The safe cast turns a null payload, or one of another type, into a null output instead
        // of throwing; a skip therefore yields a null output.
        return AppFlowOutput(
            step.value,
            step.type,
            result.first,
            result.second as? KycUseCase.Output
        )
    }
}
