/*
 * Runs the reschedule step of an app flow by handing the step and its task identifiers to the
 * FlowCommunicator, then suspending until the communicator reports a final status. Callbacks with
 * the intermediate status go to handleIntermediateStep and leave the coroutine suspended. The
 * first callback with any other status resumes it. Its status and result are then wrapped in an
 * AppFlowOutput that carries the step's value and type.
 */
package io.garlafen.appflow.domain.steps.reschedule

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.reschedule.RescheduleUseCase
import io.garlafen.appflow.interactor.steps.reschedule.RescheduleUseCase.Config
import io.garlafen.appflow.interactor.steps.reschedule.RescheduleUseCase.Output
import io.garlafen.appflow.interactor.steps.reschedule.RescheduleUseCase.Ui
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RescheduleUseCaseImpl : RescheduleUseCase {
    override suspend fun invoke(
        step: AppFlowStep<Config, Ui>,
        input: FlowCommunicator,
        list: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<Output>?
    ): AppFlowOutput<Output> {
        // extraDetails must hold task_identifier as a list of strings; a missing key or a value of
        // another type makes this cast throw.
        val taskIdentifier = extraDetails["task_identifier"] as List<String>
        val (status , output) = suspendCoroutine<Pair<StepStatus, Any?>> {
            input.invoke(step, { status, output ->
                if (status == StepStatus.intermediate) {
                    // Handle intermediate status here
                    val item = output as String

                    // An intermediate callback's output must be a String or the cast above throws,
                    // and the step keeps waiting.
                    handleIntermediateStep(item, step, input, taskIdentifier)
                } else {
                    // Any other status finishes the step with its result
                    println("go status for $status")
                    it.resume(Pair(status, output))
                }
            },taskIdentifier)
        }
        // A result that is not of the step's Output type becomes null here instead of failing the
        // cast.
        return AppFlowOutput(
            step.value,
            step.type,
            status = status,
            output = output as? Output,
            null
        )
    }
}

private fun handleIntermediateStep(
    item: String,
    step: AppFlowStep<Config, Ui>,
    flowCommunicator: FlowCommunicator,
    taskIdentifier: List<String>,
) {
    println("handleIntermediateStep")
}
