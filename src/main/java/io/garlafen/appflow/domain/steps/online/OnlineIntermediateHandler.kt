/*
 * Bridges step-status callbacks from the flow communicator to a suspended coroutine. Success
 * resumes the continuation with the result as the online output, and any other non-intermediate
 * status resumes it with null data. An intermediate fetch request instead sends the stored flow
 * outputs back to the communicator.
 */
package io.garlafen.appflow.domain.steps.online

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.flow.IntermediateHandler
import io.garlafen.appflow.interactor.steps.online.OnlineUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OnlineIntermediateHandler(
    private val appFlowOutput: List<AppFlowOutput<*>>,
    private val input: FlowCommunicator,
    private val continuation: Continuation<Pair<StepStatus, OnlineUseCase.Output?>>
) : IntermediateHandler {

    override fun intermediateInput(stepStatus: StepStatus, result: Any?) {
        when (stepStatus) {
            StepStatus.success ->
                continuation.resume(
                    Pair(
                        stepStatus,
                        result as OnlineUseCase.Output?
                    )
                )
            StepStatus.intermediate -> {
                // This branch never resumes the continuation, so the waiting step finishes only on
                // a later success or other status; a result that is not an IntermediateInput makes
                // the cast throw.
                when (result as OnlineUseCase.IntermediateInput) {
                    is OnlineUseCase.IntermediateInput.FetchAppFlowOutput -> {
                        appFlowOutput?.let {
                            input.intermediateResult(it)
                        }
                    }
                }
            }
            else -> continuation.resume(Pair(stepStatus, null))
        }
    }
}
