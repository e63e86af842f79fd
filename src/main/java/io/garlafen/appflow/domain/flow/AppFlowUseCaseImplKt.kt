/*
 * Helpers over step lists: one splices extra steps into a list after a named action. Another
 * stamps a reference number onto a step and, recursively, onto every step in its branches.
 */
@file:JvmName("AppFlowUseCaseImplKt")

package io.garlafen.appflow.domain.flow

import io.garlafen.appflow.interactor.data.AppFlowStep

// Inserts the given steps right after the step with the given action id, if present
internal fun MutableList<AppFlowStep<String, String>>.attachSteps(
    actionId: String,
    steps: List<AppFlowStep<String, String>>?,
) {
    val index = this.indexOfFirst { it.action_id == actionId }
    if (index != -1) {
        // Only the first matching step is used, and a null list inserts nothing.
        this.addAll(index + 1, steps ?: emptyList())
    }
}

/**
 * Returns a new copy, and branch steps nested at any depth get the same reference number through
 * the private overload.
 */
fun AppFlowStep<String, String>.updateReferenceNumber(referenceNumber: String): AppFlowStep<String, String> {
    return this.copy(
        branch_steps = updateReferenceNumber(this.branch_steps, referenceNumber),
        referenceNumber = referenceNumber
    )
}

private fun updateReferenceNumber(
    branchSteps: Map<String, List<AppFlowStep<String, String>>>?,
    newReferenceNumber: String
): Map<String, List<AppFlowStep<String, String>>>? {
    // A null branch map stays null, and branch keys are kept unchanged.
    return branchSteps?.mapValues { (_, steps) ->
        steps.map { step ->
            step.updateReferenceNumber(newReferenceNumber)
        }
    }
}
