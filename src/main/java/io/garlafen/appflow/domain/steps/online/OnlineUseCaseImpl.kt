/*
 * Runs the online step by suspending until the flow communicator reports a final status through an
 * OnlineIntermediateHandler, then wraps that status and optional output in an AppFlowOutput with
 * the step's value and type.
 */
package io.garlafen.appflow.domain.steps.online

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.online.OnlineUseCase
import kotlin.coroutines.suspendCoroutine

class OnlineUseCaseImpl : OnlineUseCase {
    override suspend fun invoke(
        step: AppFlowStep<OnlineUseCase.Config, OnlineUseCase.Ui>,
        input: FlowCommunicator,
        appFlowOutput: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<OnlineUseCase.Output>?
    ): AppFlowOutput<OnlineUseCase.Output> {
        // The coroutine stays suspended through any intermediate callbacks and resumes on the
        // first success or other status.
        val (status, data) = suspendCoroutine<Pair<StepStatus, OnlineUseCase.Output?>> { continuation ->
            val listener = OnlineIntermediateHandler(appFlowOutput, input, continuation)
            // The task identifiers come from extraDetails, and the cast throws if that key is
            // missing.
            input(
                step,
                listener::intermediateInput,
                extraDetails["task_identifier"] as List<String>
            )
        }
        return AppFlowOutput(step.value, step.type, status, data)
    }

}
