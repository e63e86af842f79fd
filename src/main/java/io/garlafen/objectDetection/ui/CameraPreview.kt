/*
 * Shows a live back-camera preview in Compose and publishes an ImageCapture use case through the
 * given state so callers can take pictures. When the camera provider future completes on the main
 * executor, preview and capture are bound to the current lifecycle owner, and leaving composition
 * unbinds them.
 */
package io.garlafen.objectDetection.ui

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

@Composable
fun CameraPreview(
    modifier: Modifier = Modifier,
    imageCapture: MutableState<ImageCapture?>,
) {
    val localContext = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps one provider future and one PreviewView across recompositions, so the effect
    // and AndroidView share the same view.
    val cameraProviderFeature = remember {
        ProcessCameraProvider.getInstance(localContext)
    }
    val previewViewState = remember {
        PreviewView(localContext)
    }
    DisposableEffect(Unit) {
        var cameraProvider: ProcessCameraProvider? = null
        var disposed = false
        cameraProviderFeature.addListener({
            // The disposed flag stops a listener that fires after disposal from binding the camera
            // for a screen that is gone.
            if (disposed) return@addListener
            // get() returns at once here because the camera provider future has completed.
            val provider = cameraProviderFeature.get()
            cameraProvider = provider
            val preview = Preview.Builder().build()
            val capture = ImageCapture.Builder()
                .build()
            imageCapture.value = capture

            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build()
            // Clears earlier bindings on the process-wide provider before binding preview and
            // capture together.
            provider.unbindAll()
            provider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview,
                capture,
            )
            // Routes preview frames into the PreviewView that AndroidView displays.
            preview.setSurfaceProvider(previewViewState.surfaceProvider)
        }, ContextCompat.getMainExecutor(localContext))
        onDispose {
            disposed = true
            cameraProvider?.unbindAll()
        }
    }

    AndroidView(
        factory = { previewViewState },
        modifier = modifier,
    )
}
