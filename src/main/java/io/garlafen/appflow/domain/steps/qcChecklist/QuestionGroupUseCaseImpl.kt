/*
 * Runs a question group as a child flow and folds the children's results into one answer. With no
 * usable previous child output, the child flow starts at the "steps" branch. Otherwise it resumes
 * at the branch recorded in the first earlier child output. The child outputs then go through the
 * step's post conditions in getPostResult, which builds a single-answer QuestionUseCase.Output. An
 * empty child result marks the group as back and anything else as success, and the child outputs
 * are kept in childOutput so a later call can resume from them.
 */
package io.garlafen.appflow.domain.steps.qcChecklist

import com.garlafen.ondemand.core.framework.logger.Logger
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.flow.PostConditionExecutorUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionGroupUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionGroupUseCase.Config
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionGroupUseCase.UI
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase

class QuestionGroupUseCaseImpl(
    private val postConditionExecutorUseCase: PostConditionExecutorUseCase,
    private val childFlowExecutor: ChildFlowExecutor,
) :
    QuestionGroupUseCase {
    private val TAG = "GroupCheckListUseCaseUseCaseImpl"

    override suspend fun invoke(
        step: AppFlowStep<Config, UI>,
        input: FlowCommunicator,
        list: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<QuestionUseCase.Output>?
    ): AppFlowOutput<QuestionUseCase.Output> {
        // Replays the stored group result to the communicator before the child flow runs again.
        previousOutput.takeIf { it != null }?.let {
            input.intermediateResult(it)
        }
        Logger.d(tag = "ChildFlowExecutorImpl", message = "Question group is executed ")
        val output: List<AppFlowOutput<*>> =
            if (previousOutput == null || previousOutput.childOutput == null || previousOutput?.childOutput?.isEmpty() == true)
                childFlowExecutor.invoke(
                    ChildFlowExecutor.Input(
                        flowCommunicator =             input,
                        extraDetails =             extraDetails,
                        currentStep =                     step,
                        branchId =  "steps",
                    )
            ).orEmpty()
            else {
                // Resume the child flow from the branch recorded in the previous output
                val second = previousOutput.childOutput
                Logger.d(
                    tag = "ChildFlowExecutorImpl",
                    message = "AppFlowUiView: onNavigate: child out" + second + "   branch " + second?.first()?.branchStepId
                )
                val output = childFlowExecutor.invoke(
                    ChildFlowExecutor.Input(
                        flowCommunicator =         input,
                        extraDetails =         extraDetails,
                        currentStep =                 step,
                        branchId =  second?.first()?.branchStepId!!,
                    )
                ).orEmpty()
                println("AppFlowUiView: onNavigate:  out: " + output)
                // An empty child result on resume returns back with no payload and no children,
                // and the post conditions are not run.
                if (output.isEmpty()) {
                    return AppFlowOutput(
                        key = step.value,
                        type = step.type,
                        status = StepStatus.back,
                        output = null,
                        childOutput = null,
                        extraDetails = extraDetails
                    )
                }
                // On resume the method returns here, so the logging and status choice below apply
                // only to the first-run path.
                val postResult = getPostResult(output, step)
                return AppFlowOutput(
                    key = step.value,
                    type = step.type,
                    status = StepStatus.success,
                    output = postResult,
                    childOutput = output,
                    flowType = step.evaluation_criteria,
                    extraDetails = extraDetails
                )
            }

        Logger.d(TAG, "questionGroupOutputItem ${step.action_id} $output")
        // On the first-run path the post conditions run even when the child list is empty, and
        // their result is returned alongside the back status.
        val postResult = getPostResult(output, step)

        Logger.d(TAG, "parent out ${step.action_id} $output")
        return AppFlowOutput(
            key = step.value,
            type = step.type,
            status = if (output.isEmpty())
                StepStatus.back
            else StepStatus.success,
            output = postResult,
            childOutput = output,
            flowType = step.evaluation_criteria,            extraDetails = extraDetails
        )
    }

    /**
     * Evaluates step.post_conditions against the child outputs and wraps the result as the only
     * answer. action_id comes from the step and option_type from the step type's step_id, while
     * questionDescription is empty and the description is a fixed single entry.
     */
    private suspend fun getPostResult(
        questionGroupOutputItem: List<AppFlowOutput<*>>,
        step: AppFlowStep<Config, UI>
    ): QuestionUseCase.Output {
        val postResult = postConditionExecutorUseCase.invoke(
            PostConditionExecutorUseCase.Input(
                questionGroupOutputItem,
                step.post_conditions
            )
        )
        return QuestionUseCase.Output(
            action_id = step.action_id,
            option_type = step.type.step_id,
            questionDescription = emptyList(),
            answers = listOf(QuestionUseCase.OptionAnswer(postResult)),
            description = listOf("Default description")
        )
    }
}
