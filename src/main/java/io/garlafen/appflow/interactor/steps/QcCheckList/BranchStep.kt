/*
 * Groups the media steps that make up one branch, kept in list order.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

data class BranchStep(
    val media_step: List<MediaStep>
)
