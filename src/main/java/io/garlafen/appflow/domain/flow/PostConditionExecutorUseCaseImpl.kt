/*
 * Returns the action of the first post-condition that passes the precondition validator on the
 * previous output. It returns a marker string instead when an input is missing or none pass.
 */
package io.garlafen.appflow.domain.flow

import io.garlafen.appflow.interactor.flow.PostConditionExecutorUseCase
import io.garlafen.appflow.interactor.flow.PreConditionValidatorUseCase

class PostConditionExecutorUseCaseImpl(private val preConditionValidatorUseCase: PreConditionValidatorUseCase) :
    PostConditionExecutorUseCase {
    override suspend fun invoke(input: PostConditionExecutorUseCase.Input): String {
        val postConditions = input.postConditions

        // Null and empty lists are treated alike.
        if (postConditions.isNullOrEmpty())
            return "POST_CONDITION_NOT_FOUND"

        val prevOutput = input.prevOutput

        if (prevOutput.isNullOrEmpty())
            return "PREVIOUS_OUTPUT_NOT_FOUND"

        // List order decides which action wins. A condition with no result expressions always
        // passes the validator.
        postConditions.forEach {
            if (preConditionValidatorUseCase(
                    PreConditionValidatorUseCase.Input(
                        prevOutput,
                        it.result_expression
                    )
                )
            ) {
                return it.action
            }
        }

        return "POST_CONDITION_NOT_PASSED"
    }
}
