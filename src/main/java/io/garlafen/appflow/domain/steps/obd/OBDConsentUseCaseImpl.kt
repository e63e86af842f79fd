/*
 * Runs the OBD consent step by suspending until OBDConsentIntermediateHandler resumes it with a
 * final status. The result is then wrapped as an AppFlowOutput. Unlike the KYC step, no previous
 * output is replayed. The handler gets the task identifiers, the outputs so far, the communicator,
 * the continuation and the order-fetching use case.
 */
package io.garlafen.appflow.domain.steps.obd

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.obd.GetOrderWithEditedPiecesUseCase
import io.garlafen.appflow.interactor.steps.obd.OBDConsentUseCase
import kotlin.coroutines.suspendCoroutine

class OBDConsentUseCaseImpl(
    private val getOrderWithEditedPiecesUseCase: GetOrderWithEditedPiecesUseCase
) : OBDConsentUseCase {

    override suspend fun invoke(
        step: AppFlowStep<OBDConsentUseCase.Config, OBDConsentUseCase.Ui>,
        input: FlowCommunicator,
        currentOutput: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<OBDConsentUseCase.Output>?
    ): AppFlowOutput<OBDConsentUseCase.Output> {
        // The step stays suspended until the handler's callback resumes the continuation with a
        // status and payload.
        val result = suspendCoroutine<Pair<StepStatus, Any?>> { continuation ->
            @Suppress("UNCHECKED_CAST")
            val taskId = extraDetails["task_identifier"] as List<String>
            val handler = OBDConsentIntermediateHandler(
                taskIdentifiers = taskId,
                config = step.config,
                appFlowOutputs = currentOutput,
                flowCommunicator = input,
                const = continuation,
                getOrderWithEditedPiecesUseCase = getOrderWithEditedPiecesUseCase
            )
            // The communicator calls this handler's intermediateInput for both intermediate and
            // final statuses.
            input.invoke(step, handler::intermediateInput, taskId)
        }
        // The plain cast lets a null payload through, but a non-null payload of another type
        // throws ClassCastException here.
        return AppFlowOutput(
            step.value,
            step.type,
            result.first,
            result.second as OBDConsentUseCase.Output?
        )
    }
}
