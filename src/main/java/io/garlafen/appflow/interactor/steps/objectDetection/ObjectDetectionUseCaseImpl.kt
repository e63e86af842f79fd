/*
 * Runs an object-detection step by handing it to the FlowCommunicator and suspending until a
 * non-intermediate status comes back. Any earlier output of the step is first re-sent as an
 * intermediate result, later intermediate callbacks are forwarded the same way, and the final
 * status and payload become the returned AppFlowOutput.
 */
package io.garlafen.appflow.interactor.steps.objectDetection

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ObjectDetectionUseCaseImpl : ObjectDetectionUseCase {
    override suspend fun invoke(
        step: AppFlowStep<ObjectDetectionUseCase.Config, ObjectDetectionUseCase.Ui>,
        input: FlowCommunicator,
        completedSteps: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<ObjectDetectionUseCase.OutputResult>?,
    ): AppFlowOutput<ObjectDetectionUseCase.OutputResult> {

        previousOutput?.let { output ->
            input.intermediateResult(output)
        }

        val result = suspendCoroutine<Pair<StepStatus, Any?>> { task ->
             val callback: (StepStatus, Any?) -> Unit =
                { stepStatus, result -> when(stepStatus){
                    // Intermediate updates do not resume the coroutine: a null payload is dropped,
                    // and the step keeps waiting.
                    StepStatus.intermediate -> {
                        result?.let { input.intermediateResult(it) }
                    }
                    else -> task.resume(Pair(stepStatus, result))
                } }

            // extraDetails must map task_identifier to a list. A missing key or a non-list value
            // makes this cast throw before the step is invoked.
            val taskIdentifiers = extraDetails["task_identifier"] as List<String>
            input.invoke(step, callback, taskIdentifiers)
        }

        val (stepState, outputResult) = result

        return AppFlowOutput(
            step.value,
            step.type,
            stepState,
            outputResult as ObjectDetectionUseCase.OutputResult?
        )
    }
}
