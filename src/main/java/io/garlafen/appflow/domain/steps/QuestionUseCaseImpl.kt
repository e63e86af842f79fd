/*
 * Runs a question or QC-checklist step: it reports screen init data to the UI, then either
 * re-enters a branch recorded in the previous output or waits for the UI callback to deliver a
 * status and data. Branch requests run a child flow through the shared ChildFlowExecutor. For
 * "media_step" that child flow is a single synthesized image-capture step. Every branch run ends
 * in childBack, which becomes a thrown exception inside the retryStep block. The final
 * AppFlowOutput carries the callback's status and, only for CompleteQCChecklist data, its
 * response.
 */
package io.garlafen.appflow.domain.steps

import com.garlafen.ondemand.core.domain.helper.safeResumeWith
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.util.JsonHelper

import io.garlafen.appflow.domain.flow.retryStep
import io.garlafen.appflow.interactor.data.ActionData
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase.ActionEvents
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase.ImageCaptureDetails
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase.InputType
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds one ChildFlowExecutor that serves both the resume path for a recorded branch and the
 * branch runs the UI requests.
 */
class QuestionUseCaseImpl(
    private val childFlowExecutor: ChildFlowExecutor
) : QuestionUseCase {

    /**
     * Result comes from one of two paths: an early success built from a resumed branch's child
     * outputs, or the status and data delivered through input.invoke's callback inside retryStep.
     */
    override suspend fun invoke(
        step: AppFlowStep<QuestionUseCase.Config, QuestionUseCase.UI>,
        input: FlowCommunicator,
        list: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<QuestionUseCase.Output>?
    ): AppFlowOutput<QuestionUseCase.Output> {
        val TAG = "QuestionUseCaseImpl"
        Logger.d(TAG, "step: action_id: ${step.action_id} ")

        Logger.d(TAG, "step: $step ")

        Logger.d(TAG, "previousOutput: $previousOutput")

        // Compares with equals, so every earlier output except the previous one counts;
        // hasOtherOutput tells the UI whether anything else was recorded before this step.
        val otherOutputs = list.filter {
            it != previousOutput
        }

        val hasOtherOutput =  otherOutputs.isNotEmpty()
        input.intermediateResult(ActionEvents.ScreenInitData(hasOtherOutput, previousOutput))
        Logger.d("ChildFlowExecutorImpl", "Question group is executed ")

        // Only the first child output's branchStepId is used to pick the branch, and `!!` requires
        // it to be non-null whenever childOutput is non-empty.
        if(previousOutput != null && previousOutput?.childOutput?.isNotEmpty() == true){
            Logger.d("ChildFlowExecutorImpl", "AppFlowUiView: onNavigate: child out${previousOutput?.childOutput}   branch ${previousOutput?.childOutput?.first()?.branchStepId}")
            val out = childFlowExecutor.invoke(
                ChildFlowExecutor.Input(input, extraDetails, step, previousOutput?.childOutput?.first()?.branchStepId!!)
            ).orEmpty()
            println("AppFlowUiView: onNavigate:  out: $out")
            // An empty child result falls through to the interactive path below; a non-empty one
            // returns success, keeping the previous output and attaching the new child outputs.
            if (out.isNotEmpty()) {
                return AppFlowOutput(
                    step.value,
                    step.type,
                    StepStatus.success,
                    previousOutput?.output,
                    childOutput = out,
                    flowType = step.evaluation_criteria,
                    extraDetails = extraDetails
                )
            }
        }

        // The block returns the callback's (status, data) pair unless that status is childBack,
        // which is thrown as an exception instead.
        val resultStatus = retryStep {
            // Bridges the callback-based input.invoke into this suspend function; each handler
            // branch resumes through safeResumeWith.
            val result = suspendCoroutine<Pair<StepStatus, Any?>> { callback ->

                Logger.d(TAG, "step: ${step.isLastStep} $step ")

                // Precondition: extraDetails must map "task_identifier" to a list of strings,
                // because the cast runs before the UI is invoked.
                val task_identifier= extraDetails["task_identifier"] as List<String>

                // The task identifiers go to the UI, and every callback is routed by its status
                // object first and its data type second.
                input.invoke(step, intermediateInput = { intermediacyBackObject, data ->
                    Logger.d(TAG, "step: child intermediate: $intermediacyBackObject : $data")

                    when (intermediacyBackObject) {
                        is StepStatus.intermediate -> {
                            // The child flow runs in a coroutine launched on the suspended
                            // continuation's context, which resumes it once the branch finishes.
                            if (data is InputType.ExecuteChildStep) {
                                val coroutineScope = CoroutineScope(callback.context)
                                coroutineScope.launch {
                                    // nothing to run for a branch without child steps and without media details, so retry this step
                                    if ((step.branch_steps.isNullOrEmpty() && data.branchName != "media_step") || (data.branchName == "media_step" && data.mediaCaptureDetails == null && step.branch_steps?.get(data.branchName) == null)) {
                                        callback.safeResumeWith(Result.success(Pair(StepStatus.childBack, null)))
                                        return@launch
                                    }
                                    val childSteps = step.branch_steps?.get(data.branchName)
                                    var childToExecute = childSteps
                                    var imageCaptureStep:AppFlowStep<String, String>?=null
                                    // With media details, the configured children are replaced by
                                    // one synthesized image-capture step; without them the
                                    // configured "media_step" children stay.
                                    if (data.branchName == "media_step") {
                                        if(data.mediaCaptureDetails!=null) {
                                            println("dana: mediaCaptureDetails: ${data.mediaCaptureDetails}")
                                            imageCaptureStep = getImageCaptureMockStep(data.mediaCaptureDetails)
                                            childToExecute = listOf(imageCaptureStep)
                                        }
                                    }
                                    println("dana: step.action_id: ${step.action_id} childToExecute: $childToExecute")
                                    Logger.d(TAG, "dana: step.action_id: ${step.action_id} childToExecute: $childToExecute")
                                    // The guard above ensures childToExecute is non-null here for
                                    // "media_step". Rebuilding branch_steps as a one-entry map
                                    // lets the executor find the branch by name.
                                    val updatedStep = if (data.branchName == "media_step") {
                                        step.copy(branch_steps = mapOf(data.branchName to childToExecute!!))
                                    } else {
                                        step
                                    }
                                    val out = childFlowExecutor.invoke(
                                        ChildFlowExecutor.Input(input, extraDetails, updatedStep, data.branchName)
                                    ).orEmpty()
                                    // Both outcomes resume with childBack and the request data;
                                    // the child output only matters for the side effects below.
                                    if (out.isNotEmpty()) {
                                        // this is handelled for image capure step to get result from child
                                        val value = out.firstOrNull()?.output
                                        if (value is MultipleScanUseCase.Output) {
                                            //for scan we are not calculating QuestionStatus
                                        } else if (value is ImageCaptureUseCase.OutputResult) {
                                            //for image capture the captured paths are copied into the config's image details
                                            val result = (out.firstOrNull()?.output as? ImageCaptureUseCase.OutputResult)
                                            val paths = result?.paths
                                            // Captured paths are matched by position, so the first
                                            // path goes to the first image detail, the second to
                                            // the second, and so on.
                                            step.config?.imageCaptureDetails?.forEachIndexed { index, item ->
                                                item.path = paths?.get(index)
                                            }
                                        } else {
                                            TODO("ALEX need to implement this")
                                        }
                                        callback.safeResumeWith(Result.success(Pair(StepStatus.childBack, data)))
                                    } else {
                                        callback.safeResumeWith(Result.success(Pair(StepStatus.childBack, data)))
                                    }
                                }
                            } else if (data is InputType.CompleteQCChecklist) {
                                println("robin child: $input")
                                callback.safeResumeWith(Result.success(Pair(StepStatus.success, data)))
                            } else if (data is InputType.SubmitQcCheckList) {
                                Logger.d(TAG, "step: SubmitQcCheckList: $input")
                                Logger.d(TAG, "step: SubmitQcCheckList result: $list")

                            } else {
                                //unknown data, so retry this step
                                callback.safeResumeWith(Result.success(Pair(StepStatus.childBack, null)))
                            }
                        }

                        is StepStatus.success -> {
                            if (data is InputType.CompleteQCChecklist) {
                                callback.safeResumeWith(Result.success(Pair(StepStatus.success, data)))
                            } else if(data is InputType.SubmitQcCheckList) {
                                println("robin child: $input" + "------ " +data)
                                println("robin SubmitQcCheckList: $input")
                                println("robin SubmitQcCheckList result: $list")
                                    if (task_identifier.firstOrNull() == null) {
                                        input.intermediateResult(
                                            ActionEvents.OnSubmitComplete(
                                                UseCaseResult.failure(
                                                    ErrorData.GeneralError(
                                                        isVisible = true,
                                                        displayType = DisplayType.SnackBar("Task id not found", 5000L)
                                                    )
                                                )
                                            )
                                        )

                                    }
                            } else {
                                //unknown data, so retry this step
                                callback.safeResumeWith(Result.success(Pair(StepStatus.childBack, null)))
                            }

                        }

                        // Back carries no data, so the final output for it is null.
                        StepStatus.back -> callback.safeResumeWith(
                            Result.success(
                                Pair(
                                    StepStatus.back,
                                    null
                                )
                            )
                        )

                        StepStatus.skip -> {
                            //for single Action return value directly
                            callback.safeResumeWith(
                                Result.success(
                                    Pair(
                                        StepStatus.skip,
                                        data,
                                    )
                                )
                            )

                        }

                        else -> callback.safeResumeWith(
                            Result.success(
                                Pair(
                                    StepStatus.childBack,
                                    null
                                )
                            )
                        )
                    }
                }, task_identifier)
            }
            // Example: a branch run resumes (childBack, data), and this line throws
            // "RETRY_STEP_ON_BRANCH_BACK_PRESSED" instead of returning the pair.
            if (result.first == StepStatus.childBack) {
                throw Exception("RETRY_STEP_ON_BRANCH_BACK_PRESSED")
            } else {
                result
            }
        }
        println("robin before return: " + resultStatus.first + "  " + resultStatus.second)
        // Only a CompleteQCChecklist yields a response, from the intermediate and success paths
        // alike.
        val outputToReturn = (resultStatus.second as? InputType.CompleteQCChecklist)?.response
        println(
            "robin outputToReturn: " + resultStatus.first + "  " + outputToReturn
        )
        // Back, skip and success all pass their status straight through. childOutput is always
        // null on this path, unlike the early branch-resume return.
        return AppFlowOutput(
            step.value,
            step.type,
            resultStatus.first,
            output = outputToReturn,
            childOutput = null,
            flowType = step.evaluation_criteria,
            extraDetails = extraDetails
        )
    }

    /**
     * Builds an in-memory image-capture step whose config and UI are JSON strings encoded with
     * JsonHelper. Each ImageCaptureDetails keeps its name, description and path as
     * PhotoProperties. The step is created pending with value "media", action_id "media_qc" and no
     * branches.
     */
    private fun getImageCaptureMockStep(mediaCaptureDetails: List<ImageCaptureDetails>): AppFlowStep<String, String> {
        val imageCaptureStep= AppFlowStep<String, String>(
            type = StepConst.ImageCapture,
            config = JsonHelper.json.encodeToString(
                ImageCaptureUseCase.Config.serializer(), ImageCaptureUseCase.Config(
                    photosWithProperties = mediaCaptureDetails.map{
                        ImageCaptureUseCase.PhotoProperties(name = it.name, description = it.description, path = it.path) }
                )
            ),
            ui = JsonHelper.json.encodeToString(
                ImageCaptureUseCase.Ui.serializer(), ImageCaptureUseCase.Ui(
                    text = "Capture Image"
                )
            ),
            action = ActionData(),
            value = "media",
            action_id = "media_qc",
            status = StepStatus.pending,
            branch_steps = null
        )

        return imageCaptureStep
    }
}
