/*
 * Declares a use case that takes prior step outputs and post conditions, either of which may be
 * null, and returns a string.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.PostCondition

interface PostConditionExecutorUseCase :
    SuspendingUseCase<PostConditionExecutorUseCase.Input, String> {

    data class Input(
        val prevOutput: List<AppFlowOutput<*>>?,
        val postConditions: List<PostCondition>?
    )
}
