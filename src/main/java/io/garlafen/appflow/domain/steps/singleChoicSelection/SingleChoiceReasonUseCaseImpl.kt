/*
 * Runs a single-choice reason step. It hands the step to the flow communicator and waits for the
 * user's pick through a callback. When the chosen reason has branch steps, it runs them as a child
 * flow through the injected executor. A previous output is first replayed to the communicator, and
 * if that output carries child output, the child flow for its branch is resumed before the step is
 * shown again. The callback result is bridged into the coroutine with suspendCoroutine inside
 * retryStep, and backing out of the child flow makes the step repeat.
 */
package io.garlafen.appflow.domain.steps.singleChoicSelection

import io.garlafen.appflow.domain.flow.retryStep
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.SingleChoiceReasonUseCase
import io.garlafen.appflow.interactor.steps.updateMetaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SingleChoiceReasonUseCaseImpl(private val childFlowExecutor: ChildFlowExecutor) :
    SingleChoiceReasonUseCase {
    /**
     * Returns the step status, the selected Input when the callback value is one, and any
     * child-flow outputs. extraDetails must hold a List<String> under "task_identifier" for the
     * cast in the communicator call.
     */
    override suspend operator fun invoke(
        step: AppFlowStep<SingleChoiceReasonUseCase.Config, SingleChoiceReasonUseCase.Ui>,
        input: FlowCommunicator,
        states: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<SingleChoiceReasonUseCase.Input>?
    ): AppFlowOutput<SingleChoiceReasonUseCase.Input> {
        var reasonInput: SingleChoiceReasonUseCase.Input? = null
        previousOutput?.let {
            input.intermediateResult(previousOutput)
        }
        // Only the first child output's branchStepId picks the branch to re-enter. When the re-run
        // child flow returns nothing, control falls through and the step is shown to the user
        // again.
        if (previousOutput?.childOutput != null && !previousOutput.childOutput.isNullOrEmpty()) {
            val branch = previousOutput.childOutput.first()?.branchStepId
            println("AppFlowUiView: onNavigate: child out" + previousOutput.childOutput + "   branch " + branch)
            val output = childFlowExecutor.invoke(
                ChildFlowExecutor.Input(
                    flowCommunicator = input,
                    extraDetails = extraDetails,
                    currentStep = step,
                    branchId = previousOutput.childOutput.first()?.branchStepId!!
                )
            )
            println("AppFlowUiView: onNavigate:  out: $output")
            // The resumed result keeps the previous selection as its output and marks the step
            // success without asking the user again.
            if (!output.isNullOrEmpty()) {
                return AppFlowOutput(
                    key = step.value,
                    output = previousOutput.output,
                    type = step.type,
                    status = StepStatus.success,
                    childOutput = output
                )
            }
        }
        val (status, output) = retryStep {
            reasonInput?.let {
                input.intermediateResult(it)
            }

            // Using suspendCoroutine to handle the callback asynchronously
            val out = suspendCoroutine<Pair<StepStatus, Pair<Any?, List<AppFlowOutput<*>>?>?>> { continuation ->
                input.invoke(
                    appFlowStep = step,
                    intermediateInput = { stepFlow, status ->
                        if (stepFlow is StepStatus.success) {
                            // The callback is not suspending, so a scope on the continuation's
                            // context is launched to call the suspending child executor. Each
                            // return path inside it resumes the continuation once.
                            val scope = CoroutineScope(continuation.context)
                            scope.launch {
                                val branchSteps = step.branch_steps
                                // A step with no branch steps finishes on the selection alone,
                                // with no child output.
                                if (branchSteps.isNullOrEmpty()) {
                                    continuation.resume(Pair(stepFlow, Pair(status, null)))
                                    return@launch
                                }
                                val updatedStatus =
                                    status as? SingleChoiceReasonUseCase.Input ?: run {
                                        continuation.resume(Pair(stepFlow, Pair(status, null)))
                                        return@launch
                                    }
                                // A branch is looked up by the chosen identifier, and the
                                // "media_config" entry is used when none matches. The fallback
                                // only decides whether a child flow runs, because the executor
                                // below still receives the chosen identifier as its branch id.
                                var completeBranch: MutableList<AppFlowStep<String, String>>? =
                                    branchSteps[updatedStatus.identifier]?.toMutableList()
                                if (completeBranch == null)
                                    completeBranch =
                                        branchSteps["media_config"]?.toMutableList()
                                // The message of the reason whose identifier matches is stored as
                                // "SelectedReasonName" metadata. With no reasonList, the name is
                                // an empty string.
                                val name = step.config?.reasonList?.first {
                                    it.identifier == updatedStatus.identifier
                                }?.message ?: ""
                                val updatedDetails = extraDetails.updateMetaData(
                                    key = "SelectedReasonName",
                                    value = name
                                )
                                if (completeBranch.isNullOrEmpty()) {
                                    continuation.resume(Pair(stepFlow, Pair(status, null)))
                                    return@launch
                                }
                                // Both the original extraDetails and the copy carrying the reason
                                // name are passed to the executor.
                                val childFlowOutput =
                                    childFlowExecutor.invoke(
                                        ChildFlowExecutor.Input(
                                            input,
                                            extraDetails,
                                            step,
                                            updatedStatus.identifier,
                                            updatedDetails
                                        )
                                    )

                                // An empty child result is treated like backing out of the branch,
                                // which leads to the retry below.
                                if (stepFlow == StepStatus.back || childFlowOutput.isNullOrEmpty()) {
                                    continuation.resume(Pair(StepStatus.childBack, null))
                                } else {
                                    continuation.resume(Pair(stepFlow, Pair(status, childFlowOutput)))
                                }
                            }
                        } else {
                            // Non-success statuses, such as back, end the step with no value.
                            continuation.resume(Pair(stepFlow, null))
                        }
                    },
                    taskIdentifier = extraDetails["task_identifier"] as List<String>,
                )
            }
            val (stepStatus, stepOutput) = out

            // Going back out of a branch flow asks retryStep to show this step again
            if (stepStatus is StepStatus.childBack) {
                throw Exception("RETRY_STEP_ON_BRANCH_BACK_PRESSED")
            }
            Pair(stepStatus, stepOutput)
        }
        println("jordanAppflow: $output $extraDetails")
        // The value is kept only if it is a SingleChoiceReasonUseCase.Input; otherwise the output
        // carries null, while child outputs are still kept.
        return AppFlowOutput(
            step.value,
            step.type,
            status,
            output?.first as? SingleChoiceReasonUseCase.Input,
            output?.second,
            extraDetails = extraDetails
        )
    }

}
