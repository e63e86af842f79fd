/*
 * Runs the comment step. It suspends until CommentIntermediateHandler resumes with a status and an
 * optional output, then wraps both in an AppFlowOutput keyed by the step's value and type.
 */
package io.garlafen.appflow.domain.steps.comment

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import kotlin.coroutines.suspendCoroutine

class CommentUseCaseImpl : CommentUseCase {
    override suspend fun invoke(
        step: AppFlowStep<CommentUseCase.Config, CommentUseCase.Ui>,
        input: FlowCommunicator,
        list: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<CommentUseCase.Output>?
    ): AppFlowOutput<CommentUseCase.Output> {
        // Any earlier output is sent to the communicator before the step is invoked.
        previousOutput?.let {
            input.intermediateResult(it)
        }
        // Suspends until the handler resumes the continuation on back, skip or success.
        // Intermediate callbacks do not resume it.
        val (status, result) = suspendCoroutine {
            val intermediate =
                CommentIntermediateHandler(it, input)
            // The unchecked cast requires "task_identifier" in extraDetails. A missing or non-list
            // value makes the cast throw.
            input.invoke(step, intermediate::intermediateInput, extraDetails["task_identifier"] as List<String>)
        }

        return AppFlowOutput(
            key = step.value,
            type = step.type,
            status = status,
            output = result
        )
    }
}
