package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable
import io.garlafen.appflow_android.steps.imageCapture.ImageCaptureScreen

/**
 * Content for lambda_8, which shows it under the label_pod_screen title.
 */
internal val lambda_7: @Composable () -> Unit = {
    ImageCaptureScreen()
}
