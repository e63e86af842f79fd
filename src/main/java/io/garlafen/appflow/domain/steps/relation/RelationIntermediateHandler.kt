/*
 * Turns flow callbacks into a resumed coroutine for the relation step. intermediateInput resumes
 * the waiting continuation on any status other than intermediate. On an intermediate status it
 * validates the submitted Output against the step config instead and sends the Result back through
 * the FlowCommunicator. Validation checks mandatory fields one by one and stops at the first
 * failure.
 */
package io.garlafen.appflow.domain.steps.relation

import com.garlafen.ondemand.core.domain.helper.safeResumeWith
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.flow.IntermediateHandler
import io.garlafen.appflow.interactor.steps.relation.RelationUseCase
import io.garlafen.appflow.test.isMandatory
import kotlin.Pair
import kotlin.coroutines.Continuation

internal class RelationIntermediateHandler(
    private val continuation: Continuation<Pair<StepStatus, RelationUseCase.Output?>>,
    private val config: RelationUseCase.Config?,
    private val flowCommunicator: FlowCommunicator,
) : IntermediateHandler {
    sealed class Action {
        data class Validate(
            val input: RelationUseCase.Output,
        ) : Action()
    }

    data class Result(
        val data: RelationUseCase.Output?,
        val error: String?,
    )

    override fun intermediateInput(stepStatus: StepStatus, result: Any?) {
        when (stepStatus) {
            StepStatus.success -> {
                // A success result is cast to a nullable Output, so a null result still resumes
                // with the success status.
                continuation.safeResumeWith(kotlin.Result.success(Pair(stepStatus, result as RelationUseCase.Output?)))
            }
            StepStatus.intermediate -> {
                // An intermediate result must be an Action. The continuation is not resumed here,
                // so the step keeps waiting for a later callback.
                when(val action = result as Action) {
                    is Action.Validate -> {
                        val error = validate(action)
                        if(error != null) {
                            // The Result is sent whether a check fails or all checks pass (data
                            // set, error null). Nothing is sent only when config is null.
                            flowCommunicator.intermediateResult(error)
                        }
                    }
                }
            }
            else -> {
                // Any other status ends the wait with no output data.
                continuation.safeResumeWith(kotlin.Result.success(Pair(stepStatus, null)))
            }

        }
    }

    /**
     * Checks run in the order address type, name, phone, relationship. An input missing both name
     * and phone reports only the name message.
     */
    private fun validate(action: RelationIntermediateHandler.Action.Validate): Result? {
        val config = config ?: return null

        if (config.addressType.isMandatory() && action.input.addressType.isEmpty()) {
            return Result(null, "Address type is mandatory.")
        }

        if (config.recipientName.isMandatory() && action.input.receiverName.isEmpty()) {
            return Result(null,"Recipient name is mandatory.")
        }

        if (config.recipientPhone.isMandatory() && action.input.receiverPhone.isEmpty()) {
            return Result(null,"Recipient phone is mandatory.")
        }

        if (config.recipientRelationship.isMandatory() && action.input.relation.isEmpty()) {
            return Result(null,"Recipient relationship is mandatory.")
        }

        // All checks passed, so the input is echoed back as data with no error.
        return Result(action.input, null)
    }
}
