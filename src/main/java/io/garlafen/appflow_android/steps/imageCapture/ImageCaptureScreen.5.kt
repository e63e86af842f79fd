package io.garlafen.appflow_android.steps.imageCapture

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toFile
import androidx.lifecycle.LifecycleOwner
import io.garlafen.appflow_android.R
import io.garlafen.appflow_android.steps.imageCapture.ext.capturePhoto
import io.garlafen.appflow_android.steps.imageCapture.ext.generateOutputOption
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import java.util.concurrent.Executor
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.koin.androidx.compose.koinViewModel

// Camera preview with a torch toggle and a capture button.
@Composable
fun CameraUIView(
    modifier: Modifier = Modifier,
    executor: Executor,
    imageToUploadURI: Uri,
    context: Context = LocalContext.current,
    state: UserState = LocalUserStateController.current,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    model: ImageCaptureViewModel = koinViewModel(),
    onCapturePhoto : (Uri)->Unit
) {
    val scope = rememberCoroutineScope()
    val preview: Preview = Preview.Builder().build()
    // Remembered so the AndroidView factory always shows the view the preview is attached to.
    val previewView: PreviewView = remember { PreviewView(context) }
    // Remembered so the capture button uses the same use case that initCamera binds. The button
    // converts imageToUploadURI with toFile, which only accepts file-scheme URIs.
    val imageCapture: ImageCapture = remember { ImageCapture.Builder().build() }
    val cameraSelector: CameraSelector =
        CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
    // initCamera is given this holder. A null element means there is no camera yet to send torch
    // commands to.
    val cameraReference : Ref.ObjectRef<Camera?> = Ref.ObjectRef<Camera?>()

    // Keyed on owner, so binding runs once per lifecycle owner and again if the owner changes.
    LaunchedEffect(owner) {
        initCamera(context,cameraReference,owner,cameraSelector,preview,imageCapture,previewView)
    }

    Column(
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.testTag("captureProofIcon")
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.End),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Camera View to display camera preview
            AndroidView(factory = { previewView }, modifier = Modifier.fillMaxWidth())

            // Button to toggle flashlight
            TorchButton(modifier = Modifier.align(Alignment.TopStart)) {
                // The flag lives in the view model so it survives recomposition. It flips even if
                // no camera ends up bound.
                model.isTorchOn().value = !model.isTorchOn().value
                // Read after the flip and captured here, so the coroutine below applies the value
                // chosen at this click.
                val torchOn = model.isTorchOn().value
                when (cameraReference.element) {
                    null -> {
                        // Camera not bound yet: bind it first, then apply the torch state
                        scope.launch {
                            // Binding runs before enabling the torch because enableTorch needs a
                            // bound camera.
                            initCamera(context,cameraReference,owner,cameraSelector,preview,imageCapture,previewView)
                            // If binding still left no camera, nothing is sent and only the stored
                            // flag has changed.
                            cameraReference.element?.cameraControl?.enableTorch(torchOn)
                        }
                    }

                    else -> cameraReference.element?.cameraControl?.enableTorch(torchOn)
                }
            }

            // Click Button
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_capture_button),
                contentDescription = StringResources.label_take_picture,
                modifier = Modifier
                    .testTag("camera_ui_view")
                    .padding(top = 200.dp, bottom = Padding.paddingMedium_16)
                    .align(Alignment.BottomCenter)
                    .clickable(
                        onClick = {
                            imageCapture.capturePhoto(
                                generateOutputOption(imageToUploadURI.toFile()),
                                executor,
                                onPhotoSaved = { onCapturePhoto(imageToUploadURI) },
                                onPhotoError = { error ->
                                    Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                                }
                            )
                        },
                    ),
                tint = Color.Unspecified
            )
        }
    }
}
