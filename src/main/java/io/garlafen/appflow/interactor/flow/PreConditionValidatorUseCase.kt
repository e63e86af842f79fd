/*
 * Declares a use case that returns a Boolean from prior step outputs and optional result
 * expressions.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.ResultExpression

interface PreConditionValidatorUseCase : SuspendingUseCase<PreConditionValidatorUseCase.Input, Boolean> {
    /**
     * The expressions come as a list of lists, and this contract leaves open how the inner and
     * outer lists combine.
     */
    data class Input(
        val prevOutput: List<AppFlowOutput<*>>,
        val resultExpressions: List<List<ResultExpression>>?
    )
}
