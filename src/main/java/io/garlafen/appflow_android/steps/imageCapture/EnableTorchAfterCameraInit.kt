/*
 * Binds the camera through initCamera and only then sets the torch, so it reads whatever Camera
 * the shared Ref holds after that call has returned.
 */
package io.garlafen.appflow_android.steps.imageCapture

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

suspend fun enableTorchAfterCameraInit(
    camera: Ref.ObjectRef<Camera?>,
    isTorchOn: Boolean,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    cameraSelector: CameraSelector,
    preview: Preview,
    imageCapture: ImageCapture,
    previewView: PreviewView
) {
    initCamera(
        context,
        camera,
        lifecycleOwner,
        cameraSelector,
        preview,
        imageCapture,
        previewView
    )
    // If the Ref still holds null, the safe calls skip the torch change without any error.
    camera.element?.cameraControl?.enableTorch(isTorchOn)
}
