/*
 * Handles a chosen piece reason by setting the shared loading flag and then passing the reason to
 * the view model.
 */
package io.garlafen.appflow_android.steps.review

import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import io.garlafen.common_ui_and_utils_android.models.UserState

internal class ReasonSelectedHandler(
    val userState: UserState,
    val viewModel: PieceReviewViewModel
)

internal operator fun ReasonSelectedHandler.invoke(it: PieceReviewUseCase.PieceReason) {
    userState.isLoading.value = true

    viewModel.afterReasonSelected(it)
}
