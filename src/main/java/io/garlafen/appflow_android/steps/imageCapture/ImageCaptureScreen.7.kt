package io.garlafen.appflow_android.steps.imageCapture

import android.content.Context
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.video.Quality
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import io.garlafen.appflow_android.steps.imageCapture.ext.captureVideo
import io.garlafen.appflow_android.steps.imageCapture.ext.createVideoCaptureUseCase
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.StringResources
import java.util.concurrent.Executor

// Video capture composable: shows the camera preview, a start control and, while recording,
// a countdown timer with a stop control.
@Composable
fun VideoUIView(
    modifier: Modifier = Modifier,
    executor: Executor,
    videoToUploadURI: Uri,
    context: Context = LocalContext.current,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onCaptureVideo: (Uri) -> Unit
) {
    // Remembered so the same view is given both to the use case binding and to AndroidView's
    // factory; a new instance each recomposition would bind the camera to a view that is not on
    // screen.
    val previewView = remember { PreviewView(context) }

    val videoCapture = remember {
        mutableStateOf<VideoCapture<Recorder>?>(null)
    }

    // A non-null recording switches the UI from the start control to the timer and stop control.
    val recordingState = remember {
        mutableStateOf<Recording?>(null)
    }

    // Rebuilt on each recomposition, but only the instance seen when the effect starts is used.
    val cameraSelector = CameraSelector.Builder().requireLensFacing((CameraSelector.LENS_FACING_BACK)).build()

    // Keyed on owner, so the camera is bound again only when the lifecycle owner changes, not on
    // every recomposition.
    LaunchedEffect(owner) {
        videoCapture.value = createVideoCaptureUseCase(
            context = context,
            cameraQuality = Quality.HD,
            executor = executor,
            lifecycleOwner = owner,
            cameraSelector = cameraSelector,
            previewView = previewView
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.align(Alignment.End),
            contentAlignment = Alignment.BottomCenter
        ) {
            AndroidView(
                factory = { previewView },
                modifier = Modifier.fillMaxWidth()
            )
            if (recordingState.value == null) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_capture_button),
                    tint = Color.Unspecified,
                    contentDescription = StringResources.label_take_picture,
                    modifier = Modifier
                        .testTag("video_ui_view_start")
                        .padding(
                            top = 200.dp,
                            bottom = Padding.paddingMedium_16
                        )
                        .align(Alignment.BottomCenter)
                        .clickable {
                            // Stays null while binding is in progress, so a tap before then leaves
                            // recordingState null and the start control showing. toFile() accepts
                            // only a "file" scheme Uri and throws for any other. Recording errors
                            // reach an empty onError, so no callback fires for them.
                            recordingState.value = videoCapture.value?.captureVideo(
                                context = context,
                                executor = executor,
                                outputFileToWriteVideoTo = videoToUploadURI.toFile(),
                                onError = {},
                                onVideoSaved = {},
                                onFinish = {
                                    // Recording finished on its own, hand the video over
                                    onCaptureVideo(videoToUploadURI)
                                }
                            )
                        }
                )
            }
        }

        if (recordingState.value != null) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(
                    top = 200.dp,
                    bottom = Padding.paddingMedium_16
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Timer expiry ends capture the same way as the stop control: stop the recording
                // first, then hand the Uri over.
                BasicCountdownTimer {
                    recordingState.value?.stop()
                    onCaptureVideo(videoToUploadURI)
                }
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_capture_button),
                    tint = Color.Red,
                    contentDescription = StringResources.label_take_picture,
                    modifier = Modifier
                        .testTag("video_ui_view_end")
                        .padding(top = 10.dp)
                        .clickable {
                            recordingState.value?.stop()
                            onCaptureVideo(videoToUploadURI)
                        }
                )
            }
        }
    }
}
