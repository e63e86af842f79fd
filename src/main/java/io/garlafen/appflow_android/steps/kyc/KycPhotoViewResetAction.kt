/*
 * A callback that resets the view model's image to Uri.EMPTY and turns its review flag off.
 */
package io.garlafen.appflow_android.steps.kyc

import android.net.Uri

internal class KycPhotoViewResetAction(
    private val viewModel: KycScreenViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.imageUri.value = Uri.EMPTY
        viewModel.showReview.value = false
    }
}
