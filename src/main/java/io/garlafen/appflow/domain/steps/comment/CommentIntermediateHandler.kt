/*
 * Handles the callbacks of a comment step while its coroutine is suspended. Intermediate input is
 * checked and answered through the FlowCommunicator, and the step stays suspended. Back, skip and
 * success resume the continuation, which ends the step. Any other status does nothing.
 */
package io.garlafen.appflow.domain.steps.comment

import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.snackError
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.flow.IntermediateHandler
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import kotlin.coroutines.Continuation

class CommentIntermediateHandler(
    private val continuation: Continuation<Pair<StepStatus, CommentUseCase.Output?>>,
    private val flowCommunicator: FlowCommunicator
): IntermediateHandler {
    override fun intermediateInput(stepStatus: StepStatus, result: Any?) {
       if(stepStatus == StepStatus.intermediate){
            // `String?` also matches null, so null reaches the blank check below. A non-null value
            // that is not a String gets no reply.
            if(result is String?){
                // Null, empty or whitespace-only input such as "   " sends a failure with a snack
                // message, and the continuation stays suspended.
                if (result.isNullOrBlank()) {
                    val taskErrorMessage = snackError("Please enter comments to proceed.")
                    flowCommunicator.intermediateResult(UseCaseResult.failure<CommentUseCase.Output>(taskErrorMessage))
                } else {
                    // The result is non-null here, so "  done " becomes "done".
                    val commentOutput = CommentUseCase.Output(comment = result?.trim().toString())
                    flowCommunicator.intermediateResult(UseCaseResult.success(commentOutput))
                }
            }
        } else if(stepStatus == StepStatus.back) {
            continuation.resumeWith(Result.success(stepStatus to null))
        } else if(stepStatus == StepStatus.skip){
           continuation.resumeWith(Result.success(stepStatus to null))
        } else if (stepStatus == StepStatus.success){
           // Success resumes with the output only when the result is a CommentUseCase.Output,
           // otherwise with null.
           continuation.resumeWith(Result.success(stepStatus to if(result is CommentUseCase.Output) result else null))
        }
    }
}
