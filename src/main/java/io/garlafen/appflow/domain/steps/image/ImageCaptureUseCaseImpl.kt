/*
 * Runs one image-capture step by passing the step to the FlowCommunicator, then suspending until
 * the handler it passed in reports a status and result. Any previous output is first replayed to
 * the communicator as an intermediate result. While the step reports intermediate status and its
 * config has image compression set, the handler sends an intermediate result and does not resume,
 * so the wait goes on. Any other report resumes the wait, and the resulting status and result are
 * wrapped in an AppFlowOutput carrying the step's value, type and the given extraDetails.
 */
package io.garlafen.appflow.domain.steps.image

import com.garlafen.ondemand.core.domain.helper.safeResumeWith
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow.interactor.steps.image.SaveImageTransactionIntoLocalDatabase
import kotlin.Result
import kotlin.coroutines.suspendCoroutine

class ImageCaptureUseCaseImpl(
    private val saveImageTransactionIntoLocalDatabase: SaveImageTransactionIntoLocalDatabase
) : ImageCaptureUseCase {
    override suspend fun invoke(
        step: AppFlowStep<ImageCaptureUseCase.Config, ImageCaptureUseCase.Ui>,
        input: FlowCommunicator,
        list: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<ImageCaptureUseCase.OutputResult>?
    ): AppFlowOutput<ImageCaptureUseCase.OutputResult> {
        previousOutput?.let { input.intermediateResult(it) }
        println("i am here bro working fine")
        // This handler is the only thing that resumes the suspension, so invoke returns only after
        // the communicator calls it with a report that resumes.
        val stepResult = suspendCoroutine<Pair<StepStatus, Any?>> {
            val intermediateHandler =
                { stepStatus: StepStatus, result: Any? ->
                    if (stepStatus == StepStatus.intermediate) {
                        if (step.config?.imageCompression != null) {
                            // Example: status intermediate with imageCompression set sends this
                            // fixed path and leaves the coroutine suspended; the same status
                            // without compression ends the step.
                            input.intermediateResult(ImageCaptureUseCase.IntermediateResult("compressed_path"))
                        } else {
                            it.safeResumeWith(Result.success(stepStatus to result))
                        }
                    } else {
                        it.safeResumeWith(Result.success(stepStatus to result))
                    }
                }
            // The task identifiers are read from the "task_identifier" entry of extraDetails.
            input.invoke(step, intermediateHandler, extraDetails["task_identifier"] as List<String>)
        }
        return AppFlowOutput(
            key = step.value,
            type = step.type,
            status = stepResult.first,
            output = stepResult.second as? ImageCaptureUseCase.OutputResult,
            extraDetails = extraDetails
        )
    }
}
