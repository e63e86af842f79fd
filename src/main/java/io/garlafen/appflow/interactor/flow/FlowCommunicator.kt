/*
 * Declares an invocable contract that takes a flow step, a callback receiving a status and an
 * optional value, and a list of task identifiers.
 */
package io.garlafen.appflow.interactor.flow

import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus

interface FlowCommunicator {
    operator fun invoke(
        appFlowStep: AppFlowStep<*, *>,
        intermediateInput: (StepStatus, Any?) -> Unit,
        taskIdentifier: List<String>
    )

    /**
     * Accepts one intermediate value, which may be null.
     */
    fun intermediateResult(result: Any?)
}
