/*
 * Defines eight serializable singleton step states, each carrying a string tag, and toStepStatus
 * maps such a tag back to its singleton, so status strings round-trip to the same objects.
 */
package io.garlafen.appflow.interactor.data

import kotlinx.serialization.Serializable

@Serializable
sealed class StepStatus(val status: String){
    @Serializable
    object success: StepStatus("success")
    @Serializable
    object failure: StepStatus("failure")
    @Serializable
    object skip: StepStatus("skip")
    @Serializable
    object pending: StepStatus("pending")
    @Serializable
    object back: StepStatus("back")
    @Serializable
    object childBack: StepStatus("childBack")
    @Serializable
    object terminateFlow: StepStatus("terminateFlow")
    @Serializable
    object intermediate: StepStatus("intermediate")
}

/**
 * The match is exact and case-sensitive against each object's status, so "childBack" yields
 * childBack while "ChildBack", an empty string or any other text throws IllegalArgumentException.
 */
fun String.toStepStatus(): StepStatus = when(this) {
    StepStatus.success.status -> StepStatus.success
    StepStatus.failure.status -> StepStatus.failure
    StepStatus.skip.status -> StepStatus.skip
    StepStatus.pending.status -> StepStatus.pending
    StepStatus.back.status -> StepStatus.back
    StepStatus.childBack.status -> StepStatus.childBack
    StepStatus.terminateFlow.status -> StepStatus.terminateFlow
    StepStatus.intermediate.status -> StepStatus.intermediate
    else -> throw IllegalArgumentException("Invalid StepStatus")
}
