/*
 * Composable that overlays a shutter icon on a full-screen camera preview and turns each tap into
 * a labelled photo. CameraPreview fills the shared ImageCapture holder, and the click handler
 * reads it to take a picture. The captured frame's bytes are decoded into a Bitmap and passed to
 * PredictImageLabel with minAccuracy inside a lifecycle-scoped coroutine. Both the bitmap and the
 * prediction Result go to onBitmap; a capture error instead delivers a placeholder bitmap with a
 * failure.
 */
package io.garlafen.objectDetection.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import io.garlafen.objectDetection.util.ObjectDetectionProcessingData
import io.garlafen.objectDetection.util.PredictImageLabel
import kotlinx.coroutines.launch

@Composable
fun ObjectPredictView(
    modifier: Modifier = Modifier,
    minAccuracy: Float = 0f,
    controllerImage: ImageVector = Icons.Filled.AddCircle,
    onLoading: () -> Unit = { },
    onBitmap: (bitmap: Bitmap, data: Result<ObjectDetectionProcessingData>) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so the same holder survives recomposition and the instance CameraPreview writes
    // is the one the click handler later reads.
    val imageCapture: MutableState<ImageCapture?> = remember {
        mutableStateOf(null)
    }
    // Remembered so a single labeller is built per composition instead of on every recomposition.
    val predictImage = remember { PredictImageLabel(context) }

    // The icon is declared after the preview, so it draws on top of it, and BottomCenter pins it
    // to the bottom edge.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        CameraPreview(
            modifier = Modifier.fillMaxSize(),
            imageCapture = imageCapture
        )
        Icon(
            imageVector = controllerImage,
            contentDescription = "Take Picture",
            tint = Color.Unspecified,
            modifier = Modifier
                .testTag("TakePictureButton")
                .clickable {
                    onLoading()
                    // The value is read at tap time and stays null until CameraPreview sets it; a
                    // tap before then captures nothing, though onLoading has already run.
                    imageCapture.value?.takePicture(ContextCompat.getMainExecutor(context),
                        object : ImageCapture.OnImageCapturedCallback() {
                            override fun onCaptureSuccess(image: ImageProxy) {
                                super.onCaptureSuccess(image)
                                // With ImageCapture's default JPEG output, the whole compressed
                                // image sits in the first plane, which BitmapFactory can decode
                                // directly.
                                val buffer = image.planes[0].buffer
                                // Sizing by remaining() copies exactly the unread bytes.
                                val bytes = ByteArray(buffer.remaining())
                                buffer.get(bytes)
                                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                // The coroutine is tied to the lifecycle owner, so if it is
                                // destroyed mid-prediction the work is cancelled and onBitmap is
                                // not called.
                                lifecycleOwner.lifecycleScope.launch {
                                    val result =
                                        predictImage.invoke(minAccuracy, bitmap)
                                    onBitmap(bitmap, result)
                                    Log.d("CameraActions", "onCaptureSuccess: $result")
                                }
                                // Closing happens right after launch, not after prediction,
                                // because the coroutine only needs the decoded bitmap; this
                                // releases the frame for the next capture.
                                image.close()
                            }

                            override fun onError(exception: ImageCaptureException) {
                                super.onError(exception)
                                // A 1x1 ARGB_8888 bitmap fills the non-null Bitmap parameter, so
                                // callers must check the Result rather than the image.
                                onBitmap(
                                    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
                                    Result.failure(exception)
                                )
                            }
                        })
                })
    }
}
