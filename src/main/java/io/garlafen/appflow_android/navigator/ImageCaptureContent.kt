package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable
import io.garlafen.appflow_android.steps.imageCapture.ImageCaptureScreen

/**
 * Content for imageCaptureRoute, which shows it under the label_pod_screen title.
 */
internal val imageCaptureContent: @Composable () -> Unit = {
    ImageCaptureScreen()
}
