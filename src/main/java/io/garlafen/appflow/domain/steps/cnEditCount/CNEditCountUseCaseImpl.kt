/*
 * Runs one flow step by handing it to the FlowCommunicator and suspending until a final status
 * comes back. Intermediate callbacks go to handleIntermediateStep, which only logs, while any
 * other status resumes the coroutine and becomes the step's AppFlowOutput.
 */
package io.garlafen.appflow.domain.steps.cnEditCount

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.cnEditCount.CNEditCountUseCase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CNEditCountUseCaseImpl : CNEditCountUseCase {
    override suspend fun invoke(
        step: AppFlowStep<CNEditCountUseCase.Config, CNEditCountUseCase.Ui>,
        input: FlowCommunicator,
        list: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<CNEditCountUseCase.Output>?,
    ): AppFlowOutput<CNEditCountUseCase.Output> {
        // Throws before the communicator is called if task_identifier is absent or not a list.
        val taskIdentifier = extraDetails["task_identifier"] as List<String>

        // Suspends until the flow reports a status other than intermediate
        val (status, goOutput) = suspendCoroutine<Pair<StepStatus, Any?>> { continuation ->
            input(step, { goStatus: StepStatus, goOutput: Any? ->
                if (goStatus == StepStatus.intermediate) {
                    handleIntermediateStep(goOutput as String, step, input, taskIdentifier)
                } else {
                    println("go status for $goStatus")
                    // A continuation can be resumed only once, so a second non-intermediate status
                    // from the communicator would throw.
                    continuation.resume(Pair(goStatus, goOutput))
                }
            }, taskIdentifier)

        }

        // If the final output is not a CNEditCountUseCase.Output, the as? cast gives null output
        // instead of failing.
        return AppFlowOutput(
            step.value, step.type,
            status, goOutput as? CNEditCountUseCase.Output, null
        )
    }

    private fun handleIntermediateStep(
        item: String,
        step: AppFlowStep<CNEditCountUseCase.Config, CNEditCountUseCase.Ui>,
        flowCommunicator: FlowCommunicator,
        taskIdentifier: List<String>
    ) {
        println("handleIntermediateStep")
    }

}
