/*
 * Declares a single callback that receives a step status and an optional result.
 */
package io.garlafen.appflow.interactor.flow

import io.garlafen.appflow.interactor.data.StepStatus

interface IntermediateHandler {
    fun intermediateInput(stepStatus: StepStatus, result: Any?)
}
