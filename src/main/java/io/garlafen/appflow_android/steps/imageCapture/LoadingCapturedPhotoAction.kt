/*
 * Completion callback for compression: hides the loading indicator before handing the URI to
 * onCapturePhoto.
 */
package io.garlafen.appflow_android.steps.imageCapture

import android.net.Uri
import io.garlafen.common_ui_and_utils_android.models.UserState

class LoadingCapturedPhotoAction(
    private val userState: UserState,
    private val onCapturePhoto: (Uri) -> Unit,
    private val imageToUploadURI: Uri
) : () -> Unit {
    override fun invoke() {
        userState.showLoading(false)
        onCapturePhoto(imageToUploadURI)
    }
}
