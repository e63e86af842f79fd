/*
 * Decides, when invoked, whether the selected image goes straight to onCapturePhoto or first
 * through scaleCompressAndStoreImage. On the compression path it switches the loading indicator
 * on. The LoadingCapturedPhotoAction passed as the completion callback switches it off and then
 * delivers the original imageToUploadURI.
 */
package io.garlafen.appflow_android.steps.imageCapture

import android.content.Context
import android.net.Uri
import io.garlafen.appflow_android.steps.imageCapture.ext.scaleCompressAndStoreImage
import io.garlafen.common_ui_and_utils_android.models.UserState

class CompressAndCapturePhotoAction(
    private val viewModel: ImageCaptureViewModel,
    private val userState: UserState,
    private val imageToUploadURI: Uri,
    private val context: Context,
    private val onCapturePhoto: (Uri) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Compress and store the image first when compression is enabled,
        // otherwise pass it on directly
        if (viewModel.isValidateCompression()) {
            userState.showLoading(true)
            // Max height, max width and quality each fall back to 0 when the view model's
            // compression config value is null.
            imageToUploadURI.scaleCompressAndStoreImage(
                context = context,
                maxHeight = viewModel.imageCompressionConfig.value?.maxHeight ?: 0,
                maxWidth = viewModel.imageCompressionConfig.value?.maxWidth ?: 0,
                compressionQuality = viewModel.imageCompressionConfig.value?.imageQuality ?: 0,
                onCompressionComplete = LoadingCapturedPhotoAction(
                    userState = userState,
                    onCapturePhoto = onCapturePhoto,
                    imageToUploadURI = imageToUploadURI
                )
            )
        } else {
            onCapturePhoto(imageToUploadURI)
        }
    }
}
