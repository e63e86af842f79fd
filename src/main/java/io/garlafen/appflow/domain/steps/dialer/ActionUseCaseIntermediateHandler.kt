/*
 * Mediates the action step's callbacks. FetchActionScreenData requests are answered with a
 * reference number and a reason name taken from extraDetails, and the step stays suspended. Every
 * other status resumes the continuation.
 */
package io.garlafen.appflow.domain.steps.dialer

import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.flow.IntermediateHandler
import io.garlafen.appflow.interactor.steps.dialer.ActionUseCase
import io.garlafen.appflow.interactor.steps.getMetaData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ActionUseCaseIntermediateHandler(
    private val flowCommunicator: FlowCommunicator,
    private val const: Continuation<Pair<StepStatus, Any?>>,
    private val extraDetails: Map<String, Any>
) : IntermediateHandler {
    override fun intermediateInput(stepStatus: StepStatus, result: Any?) {
        when (stepStatus) {
            StepStatus.intermediate ->  {
                // Any other intermediate result gets no reply, and the step keeps waiting.
                if (result is ActionUseCase.InputType.FetchActionScreenData) {
                    val metaData = extraDetails.getMetaData()
                    // Takes the first task identifier, so ["T1","T2"] gives "T1". A missing entry,
                    // an empty list or a non-String element gives "".
                    val taskId = (extraDetails["task_identifier"] as? List<*>)
                        ?.firstOrNull() as? String ?: ""
                    // A missing or non-String "SelectedReasonName" becomes "".
                    val reasonName = metaData["SelectedReasonName"]?: ""
                    flowCommunicator.intermediateResult(
                        ActionUseCase.OutputType.ActionScreenData(
                            referenceNumber = taskId,
                            reasonName = reasonName as? String ?: ""
                        )
                    )
                }
            }
            StepStatus.skip -> {
                // Skip discards whatever result came with it.
                const.resume(stepStatus to null)
            }

            else -> {
                // Back, success and any other status pass the raw result through. A second resume
                // on the same continuation throws.
                const.resume(stepStatus to result)

            }
        }
    }

}
