/*
 * A callback that sets the shared captureImage state to false each time it is invoked.
 */
package io.garlafen.appflow_android.steps.kyc

import androidx.compose.runtime.MutableState

internal class KycPhotoViewCloseCaptureAction(
    private val captureImage: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        captureImage.value = false
    }
}
