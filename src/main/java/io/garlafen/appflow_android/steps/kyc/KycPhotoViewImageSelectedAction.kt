/*
 * A callback run with a chosen image Uri: it turns on the view model's review flag, then stores
 * the Uri.
 */
package io.garlafen.appflow_android.steps.kyc

import android.net.Uri

internal class KycPhotoViewImageSelectedAction(
    private val viewModel: KycScreenViewModel
): (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        viewModel.showReview.value = true
        viewModel.imageUri.value = uri
    }
}
