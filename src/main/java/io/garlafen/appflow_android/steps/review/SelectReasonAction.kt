/*
 * Function object that, when invoked, writes its fixed reason into the shared selection state,
 * replacing the reason selected before.
 */
package io.garlafen.appflow_android.steps.review

import androidx.compose.runtime.MutableState

import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase

class SelectReasonAction(private val selectedOption: MutableState<PieceReviewUseCase.PieceReason>, private val option: PieceReviewUseCase.PieceReason) : () -> Unit {
    override fun invoke() {
        selectedOption.value = option
    }
}
