/*
 * Adapts the review view model's back-press handling to a call that takes a lifecycle owner.
 */
package io.garlafen.appflow_android.steps.review

import androidx.lifecycle.LifecycleOwner
import io.garlafen.appflow_android.appflow.AppFlowViewModel

internal class PieceReviewBackHandler(
    val viewModel: PieceReviewViewModel,
    val flowCommunicator: AppFlowViewModel,
    val lifecycleOwner: LifecycleOwner
)

internal operator fun PieceReviewBackHandler.invoke(it: LifecycleOwner) {
    /**
     * The lifecycleOwner stored at construction is forwarded, not the argument.
     */
    viewModel.onBackPress(flowCommunicator, lifecycleOwner)
}
