/*
 * Wraps the ordered list of StepsItem entries that make up one branch.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

data class BranchSteps(
    val steps: List<StepsItem>
)
