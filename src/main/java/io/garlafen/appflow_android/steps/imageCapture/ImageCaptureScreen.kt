/*
 * Runs one capture step of a flow as a Compose screen: the user takes photos or videos with
 * CameraX, checks each one, and the step hands the kept file paths back to the flow. All the
 * composables read and write state on ImageCaptureViewModel. Its boolean flags (showReview,
 * showPreview, showVideoPreview, showVideoReview, showBlank, isShowCamera) pick which pane fills
 * the upper area. The lower area lists outputPaths. The screen's DisposableEffect must create the
 * single-thread executor before the camera or video view can appear, because both take it as a
 * parameter and Content draws them only once it is set. Pressing the positive action validates the
 * view model and sends the non-empty paths to the flow communicator as a success.
 */
package io.garlafen.appflow_android.steps.imageCapture

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.video.Quality
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toFile
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.integration.compose.GlideImage
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow_android.R
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.steps.imageCapture.data.SourceType
import io.garlafen.appflow_android.steps.imageCapture.ext.capturePhoto
import io.garlafen.appflow_android.steps.imageCapture.ext.captureVideo
import io.garlafen.appflow_android.steps.imageCapture.ext.createVideoCaptureUseCase
import io.garlafen.appflow_android.steps.imageCapture.ext.generateOutputOption
import io.garlafen.appflow_android.steps.imageCapture.ext.getCameraProvider
import io.garlafen.appflow_android.theme.Border
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.appflow_android.theme.Sizes
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.theme.TextColor
import io.garlafen.appflow_android.util.ImageUtility
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Entry point of the step. On entering composition, or when the lifecycle owner changes, it
 * creates the executor, starts the view model and subscribes to transient results. On leaving, it
 * undoes both, then lays out the app bar, the action buttons, the snackbar host and the content.
 */
@Composable
fun ImageCaptureScreen(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: ImageCaptureViewModel = koinViewModel(),
    userState: UserState = LocalUserStateController.current
) {
    // Forwards transient results from the flow communicator to the view model.
    val resultObserver = Observer<Any?>(viewModel::onResult)

    DisposableEffect(lifecycleOwner) {
        // A fresh single-thread executor is made for each lifecycle owner. CameraX capture and
        // recording callbacks run on it, and onDispose shuts it down again. Because executors is
        // observable state, setting it here recomposes Content, which is waiting for a non-null
        // value.
        viewModel.executors.value = Executors.newSingleThreadExecutor()
        // The view model gets the communicator and user state before the observer is attached
        // below, so results that arrive afterwards reach a view model that has already started.
        viewModel.onAppear(flowCommunicator, userState)

        flowCommunicator.intermediateResult(null)
        // The observer is tied to lifecycleOwner, so LiveData only delivers while that owner is
        // active. The safe call means nothing is observed when transientResult is null.
        flowCommunicator.transientResult?.observe(lifecycleOwner, resultObserver)

        onDispose {
            // Removing the same observer instance that was registered keeps a later
            // DisposableEffect run from stacking a second subscription.
            flowCommunicator.transientResult?.removeObserver(resultObserver)
            // shutdown lets queued tasks finish but accepts no new ones, so a capture that starts
            // after dispose would be rejected by this executor.
            viewModel.executors.value?.shutdown()
        }
    }
    Scaffold(
        topBar = { AppBar() },
        bottomBar = { ActionButtons() },
        snackbarHost = {
            SnackbarHost(userState.snackBarHostState)
        }) {
        // The Scaffold's inner padding is passed down so the content is not drawn under the top
        // bar or the bottom bar.
        Content(modifier = Modifier.padding(it))
    }
}

@Composable
private fun AppBar(
    viewModel: ImageCaptureViewModel = koinViewModel(),
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current
) {
    // The back press does not pop anything here; it reports StepStatus.back with no payload and
    // leaves navigation to the flow communicator.
    StepTopAppBar(
        title = StringResources.StringResources(viewModel.title.value),
        onBackPress = {
            // invoke intermediate input callback back
            flowCommunicator.intermediateInput?.invoke(
                StepStatus.back,
                null
            )
        }
    )
}

@Composable
private fun ActionButtons(
    context: Context = LocalContext.current,
    viewModel: ImageCaptureViewModel = koinViewModel(),
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    userState: UserState = LocalUserStateController.current,
) {
    // The value is read at composition time, so the button's enabled state changes whenever the
    // view model updates isNextEnabled.
    val isNextEnabled = viewModel.isNextEnabled.value
    // On success, the payload keeps only entries whose path is neither null nor empty. For
    // example, paths "a", null and "" become the list ["a"].
    StepActionButtons(
        onPositiveButtonClick = {
            if (viewModel.validateData()) {
                // invoke intermediate input callback forward/ success
                flowCommunicator.intermediateInput?.invoke(
                    StepStatus.success,
                    ImageCaptureUseCase.OutputResult(viewModel.outputPaths.value.filter { it.path.isNullOrEmpty().not() }.mapNotNull { it.path }),
                )
            } else {
                // The failure message quotes minImageCount, so it stays in step with whatever
                // minimum the view model uses.
                userState.showSnackBar("Please capture atleast ${viewModel.minImageCount.value} images")
            }
        },
        showSkipOnConditional = { viewModel.showSkip },
        isNextButtonEnable = isNextEnabled
    )
}

// Lays out the capture / preview area above the list of captured items.
@Composable
private fun Content(modifier: Modifier = Modifier, model: ImageCaptureViewModel = koinViewModel(), context: Context = LocalContext.current){
        // With showImageWithProperties set, capture area and list split the height 0.5 and 0.5.
        // Otherwise the capture area takes 0.8 and the thumbnail row 0.2.
        val weight1 =if(model.showImageWithProperties.value) 0.5f else 0.8f
        val weight2 =if(model.showImageWithProperties.value) 0.5f else 0.2f
        Column(modifier.fillMaxSize().background(ScreenColor.screenBackgroundColor), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Box(modifier = Modifier.weight(weight1).fillMaxHeight(weight1), contentAlignment = Alignment.TopStart) {
                // The branches are checked in order: photo review, photo preview, video preview,
                // video review, then the live camera or recorder while showBlank is false, else
                // the grey placeholder. If several flags are set at once, the earliest one wins.
                if (model.showReview.value) {
                    // The third positional argument true turns on review mode, so the confirm
                    // button is drawn. Retake clears only showReview, which drops back to the live
                    // camera. Confirm saves the image path and then sets showBlank, so the
                    // placeholder replaces the camera.
                    ShowPreviewImage(
                        modifier = Modifier.fillMaxWidth(), imagePath = model.imageUri.value, true,
                        onRetake = {
                            model.showReview.value = false
                        },
                        onConfirm = {
                            model.showReview.value = false
                            model.savePath(SourceType.IMAGE)
                            model.showBlank.value = true
                        })
                } else if (model.showPreview.value) {
                    // isReview is left false here, so only the retake button is drawn. Retake
                    // shows the placeholder and removes the current item from the saved list.
                    ShowPreviewImage(
                        modifier = Modifier.fillMaxWidth(),
                        imagePath = model.imageUri.value,
                        onRetake = {
                            model.showBlank.value = true
                            model.showPreview.value = false
                            model.removeImageFromSavedList()
                        },
                        onConfirm = {
                            model.showPreview.value = false
                            model.savePath(SourceType.IMAGE)
                        }
                    )
                } else if (model.showVideoPreview.value) {
                    // The positional false is isReview, so only the delete button is drawn. The
                    // two lambdas that follow are onRetake and then onConfirm.
                    VideoPreviewScreen(
                        modifier = Modifier.fillMaxSize(),
                        false,
                        {
                            // Retake sets showBlank before clearing showVideoPreview, so in the
                            // next composition the placeholder branch is chosen, not the live
                            // recorder.
                            model.showBlank.value = true
                            model.showVideoPreview.value = false
                            model.removeImageFromSavedList()
                        },
                        {
                            // Confirming stores the current video through savePath tagged as
                            // VIDEO.
                            model.showVideoPreview.value = false
                            model.savePath(SourceType.VIDEO)
                        }
                    )
                } else if (model.showVideoReview.value) {
                    // Review mode (isReview true) is entered right after a recording stops,
                    // through onCaptureVideo below, and shows both delete and confirm.
                    VideoPreviewScreen(
                        modifier = Modifier.fillMaxSize(),
                        true,
                        {
                            model.showBlank.value = true
                            model.showVideoReview.value = false
                            model.removeImageFromSavedList()
                        },
                        {
                            // Unlike photo confirm, video confirm does not set showBlank. Clearing
                            // the review flag alone drops back to whichever live view isShowCamera
                            // selects.
                            model.showVideoReview.value = false
                            model.savePath(SourceType.VIDEO)
                        }
                    )
                } else if (!model.showBlank.value) {
                  // isShowCamera chooses between photo capture (true) and video recording (false).
                  if(model.isShowCamera.value){
                      // Nothing is drawn until the screen's DisposableEffect has stored an
                      // executor, which keeps the non-null assertion below from failing on the
                      // first frame.
                      if (model.executors.value != null) {
                          // A new target Uri is generated for this composition. A successful shot
                          // stores that Uri in imageUri and switches to the review pane.
                          CameraUIView(
                              modifier = Modifier.align(
                                  Alignment.BottomCenter
                              ), executor = model.executors.value!!, imageToUploadURI = ImageUtility.generateNewImageUri(context = context)!!,
                              onCapturePhoto = { imagePath ->
                                  model.showReview.value = true
                                  model.imageUri.value = imagePath
                              }
                          )
                      }

                  } else{
                 if (model.executors.value != null) {
                     // After a recording stops, its Uri goes into videoUri and showVideoReview is
                     // set. VideoPreviewScreen reads that Uri when the review pane opens.
                     VideoUIView(
                         modifier = Modifier.align(
                             Alignment.BottomCenter
                         ), executor = model.executors.value!!, videoToUploadURI = ImageUtility.generateNewVideoUri(context = context)!!,
                         onCaptureVideo = { videoUri ->
                             model.showVideoReview.value = true
                             model.videoUri.value = videoUri
                         }
                     )
                 }


                    }
                }
                else{
                    // The grey tappable placeholder is shown whenever showBlank is true and no
                    // preview or review flag is set.
                    SwitchOffCameraView(modifier = Modifier.fillMaxSize())
                }

            }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight2)
                        .fillMaxHeight(weight2)
                        .background(ScreenColor.screenBackgroundColor),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The heading joins the capture label and the view model's imageCountText with
                    // a single space.
                    Text(
                        text = StringResources.label_capture_photo+" "+model.imageCountText,
                        modifier = Modifier
                            .padding(start = Padding.paddingMedium, top = Padding.paddingSmall),
                        color = Color(0xD5313131),
                        style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em))
                    )

                    // The same flag that sets the weights also picks the layout: a vertical list
                    // with names and descriptions, or a horizontal thumbnail strip.
                    if (model.showImageWithProperties.value) {
                        LazyColumn(
                            modifier = Modifier
                                .padding(Padding.paddingMedium)
                                .background(ScreenColor.screenBackgroundColor),
                            verticalArrangement = Arrangement.SpaceBetween
                        ) {
                            // The item count comes from outputPaths, and each index is passed on;
                            // the item then looks up its own data by that index.
                            items(model.outputPaths.value.size ) {
                                OutputPathItem(
                                    model = model,
                                    i = it
                                )
                            }
                        }
                    } else {
                        LazyRow(
                            modifier = Modifier
                                .padding(Padding.paddingMedium)
                                .background(ScreenColor.screenBackgroundColor),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            items(model.outputPaths.value.size ) {
                                OutputPathThumbnail(
                                    model = model,
                                    i = it
                                )
                            }
                        }
                    }

                }


        }
 }

// Previews a captured image with a retake button and, in review mode,
// a confirm button.
@OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)
@Composable
fun ShowPreviewImage(
    modifier: Modifier = Modifier,
    imagePath: Uri,
    isReview: Boolean = false,
    onRetake: () -> Unit,
    onConfirm: () -> Unit
) {
    // BottomCenter alignment lays the button row over the lower edge of the image, not below it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // Glide loads the Uri asynchronously. FillWidth scales the image to the box width and
        // keeps its aspect ratio.
        GlideImage(
            model = imagePath,
            contentDescription = "Review/Preview",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        Row(
            modifier = Modifier.padding(bottom = Padding.paddingLarge_24),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Retake is always present; the red border and reload icon mark it as the discard
            // action.
            Card(shape = CircleShape) {
                IconButton(
                    content = { Icon(
                        modifier = Modifier.size(Sizes.iconSizeXSmall),
                        painter = painterResource(R.drawable.ic_reload_red),
                        tint = Colors.red,
                        contentDescription = "Close"
                    ) },
                    modifier = Modifier
                        .padding(Padding.paddingXXSmall_2)
                        .border(Border.borderWidth_2, Colors.red, CircleShape),
                    onClick = { onRetake() },
                )
            }

            // The confirm button and the spacer before it exist only in review mode, so in preview
            // mode onConfirm cannot be triggered from this composable.
            if (isReview) {
                Spacer(modifier = Modifier.width(Padding.paddingMedium_16))
                Card(shape = CircleShape) {
                    IconButton(
                        modifier = Modifier
                            .testTag("SaveProofIcon")
                            .padding(Padding.paddingXXSmall_2)
                            .border(Border.borderWidth_2, Colors.success, CircleShape),
                        content = {
                            Icon(
                                modifier = Modifier.size(Sizes.iconSizeXSmall),
                                painter = painterResource(R.drawable.check),
                                tint = Colors.success,
                                contentDescription = "Submit"
                            )
                        },
                        onClick = { onConfirm() }
                    )
                }
            }
        }
    }
}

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
    // The scope lets the torch click start the suspend initCamera call from a plain click
    // callback.
    val scope = rememberCoroutineScope()
    val preview: Preview = Preview.Builder().build()
    val previewView: PreviewView = remember { PreviewView(context) }
    // imageCapture is remembered, so the capture button uses the same instance that initCamera
    // bound to the camera.
    val imageCapture: ImageCapture = remember { ImageCapture.Builder().build() }
    val cameraSelector: CameraSelector =
        CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
    // The Ref lets the suspend initCamera write back the Camera it bound, so the torch handler can
    // reach its cameraControl.
    val cameraReference : Ref.ObjectRef<Camera?> = Ref.ObjectRef<Camera?>()

    // Binding runs once per lifecycle owner. A new owner unbinds and binds again through
    // initCamera.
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
                // The flag is flipped first and then read back, so the value sent to enableTorch
                // is always the new state shown by TorchButton's icon.
                model.isTorchOn.value = !model.isTorchOn.value
                val torchOn = model.isTorchOn.value
                // A null reference means no Camera has been stored yet.
                when (cameraReference.element) {
                    null -> {
                        // Camera not bound yet: bind it first, then apply the torch state
                        scope.launch {
                            // If the camera is not bound, it is bound first and the torch state is
                            // applied in the same coroutine, so enableTorch runs only after
                            // bindToLifecycle has returned.
                            initCamera(context,cameraReference,owner,cameraSelector,preview,imageCapture,previewView)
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
                                imageToUploadURI.toFile().generateOutputOption(),
                                executor,
                                onImageCapture = { onCapturePhoto(imageToUploadURI) },
                                onError = { error ->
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

// Rebinds the preview and capture use cases to the lifecycle and stores the resulting camera.
internal suspend fun initCamera(
    context: Context,
    cameraState: Ref.ObjectRef<Camera?>,
    lifecycleOwner: LifecycleOwner,
    selector: CameraSelector,
    preview: Preview,
    imageCapture: ImageCapture,
    previewView: PreviewView,
) {
    // The provider is obtained from the context through the getCameraProvider extension.
    val cameraProvider = context.getCameraProvider()
    // unbindAll first detaches any use cases already bound, so binding the same preview and
    // capture again, as the torch handler can do, does not try to attach them twice.
    cameraProvider.unbindAll()


    // bindToLifecycle returns the Camera and starts or stops it with lifecycleOwner. Storing it in
    // the Ref makes torch control possible.
    cameraState.element = cameraProvider.bindToLifecycle(
        lifecycleOwner,
        selector,
        preview,
        imageCapture
    )

    // The preview surface is connected after binding, so frames flow to the PreviewView already
    // shown through AndroidView.
    preview.setSurfaceProvider(previewView.surfaceProvider)
}

/**
 * The icon follows viewModel.isTorchOn, and the click logic is supplied by the caller, which flips
 * that flag and applies it to the camera.
 */
@Composable
private fun TorchButton(
    modifier: Modifier = Modifier,
    viewModel: ImageCaptureViewModel = koinViewModel(),
    onClick: () -> Unit
) {
    // A 30 dp circle with zero content padding keeps the icon centred inside the outline.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .padding(start = Padding.paddingMedium_16, top = Padding.paddingMedium_16)
            .size(30.dp),
        shape = CircleShape,

        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = Color.White,
        ),
        border = BorderStroke(1.dp, Color.White),
        contentPadding = PaddingValues(0.dp),
    ) {
        Icon(
            imageVector = if (viewModel.isTorchOn.value) ImageVector.vectorResource(R.drawable.ic_baseline_flash_on_24)
            else ImageVector.vectorResource(R.drawable.ic_baseline_flash_off_24)
            ,
            contentDescription = "",
            modifier = Modifier.padding(Padding.paddingSmall_4),
            tint = Color.White
        )
    }
}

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
    // The PreviewView is remembered, so the view that createVideoCaptureUseCase binds to is the
    // one shown by AndroidView below.
    val previewView = remember { PreviewView(context) }

    // videoCapture stays null until the LaunchedEffect has built the use case. Until then the
    // start control's safe call does nothing and returns null.
    val videoCapture = remember {
        mutableStateOf<VideoCapture<Recorder>?>(null)
    }

    // recordingState both holds the active Recording for stop() and decides which controls are
    // shown: start when it is null, timer and stop otherwise.
    val recordingState = remember {
        mutableStateOf<Recording?>(null)
    }

    val cameraSelector = CameraSelector.Builder().requireLensFacing((CameraSelector.LENS_FACING_BACK)).build()

    // The video use case is built at HD quality and bound to the back camera once per lifecycle
    // owner.
    LaunchedEffect(owner) {
        videoCapture.value = context.createVideoCaptureUseCase(
            quality = Quality.HD,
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
            // The start control is removed while a recording is active, so a second recording
            // cannot be started on top of it.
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
                            // captureVideo writes into the file behind videoToUploadURI, so toFile
                            // needs a file-scheme Uri. Only the stop callback does anything: once
                            // the recording has ended, it passes the Uri up.
                            recordingState.value = videoCapture.value?.captureVideo(
                                context = context,
                                executor = executor,
                                savedFile = videoToUploadURI.toFile(),
                                recordingStart = {},
                                recordingPause = {},
                                recordingStop = { onCaptureVideo(videoToUploadURI) }
                            )
                        }
                )
            }
        }

        // While recording, a countdown and a red stop control appear under the preview.
        if (recordingState.value != null) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(
                    top = 200.dp,
                    bottom = Padding.paddingMedium_16
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Timer expiry ends capture the same way as the stop control: stop the recording;
                // the Uri is handed over once the recording stops.
                BasicCountdownTimer {
                    // When the timer runs out, the recording stops the same way as with a manual
                    // stop, so onCaptureVideo is still reached through recordingStop.
                    recordingState.value?.stop()
                }
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_capture_button),
                    tint = Color.Red,
                    contentDescription = StringResources.label_take_picture,
                    modifier = Modifier
                        .testTag("video_ui_view_end")
                        .padding(top = 10.dp)
                        .clickable {
                            // stop() ends the recording; the Uri is handed over afterwards through
                            // the recordingStop callback.
                            recordingState.value?.stop()
                        }
                )
            }
        }
    }
}

// Tappable placeholder shown while the camera is off; a tap turns the camera back on,
// or reports that the capture limit has been reached.
@Composable
fun SwitchOffCameraView(
    modifier: Modifier = Modifier,
    model: ImageCaptureViewModel = koinViewModel(),
    context: Context = LocalContext.current
) {
    Box(modifier = modifier
        .background(Color.Gray)
        .clickable {
            // Tapping the placeholder turns the camera back on only if isAllowedNextClick allows
            // it. Otherwise a toast quotes maxImageCount.
            if (model.isAllowedNextClick()) {
                // Clearing showBlank selects the live camera or recorder branch in Content again.
                model.showBlank.value = false
            } else {
                Toast.makeText(
                    context,
                    "You have already captured the max allowed images (${model.maxImageCount.value})",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }, contentAlignment = Alignment.Center) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_image_placeholder),
            contentDescription = StringResources.label_retake_picture,
            modifier = Modifier
                .size(100.dp)
                .padding(Padding.paddingExtraSmall),
            tint = Color.Unspecified
        )
    }
}

// Plays a captured video and offers retake and confirm buttons.
@Composable
fun VideoPreviewScreen(
    modifier : Modifier,
    isReview : Boolean = false,
    onRetake: () -> Unit,
    onConfirm: () -> Unit,
    context: Context = LocalContext.current,
    viewModel: ImageCaptureViewModel = koinViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {

    // The player is keyed on context and built once with the current videoUri. The cast to Uri
    // means videoUri must already hold a Uri when this composable is first shown.
    val exoPlayer = remember(context) {
        ExoPlayer.Builder(context).build().apply {

            val mediaItem = MediaItem.fromUri(viewModel.videoUri.value as Uri)
            setMediaItem(mediaItem)
            // prepare() starts loading the media so it is ready to play when the view appears.
            prepare()
        }
    }

    // Releasing in onDispose frees the player's decoders when the pane leaves composition or the
    // lifecycle owner changes.
    DisposableEffect(lifecycleOwner){
        onDispose {
            exoPlayer.release()
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        AndroidView(
            factory = { viewContext ->
                StyledPlayerView(viewContext).apply {
                    // The view only receives the remembered player; it does not own it, and the
                    // player is released separately above.
                    player = exoPlayer
                }
            },
            modifier = Modifier.fillMaxSize()
        )

        Row(
            modifier = Modifier
                .padding(bottom = Padding.paddingLarge_24),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // The delete button runs the caller's retake logic, which in Content removes the item
            // and shows the placeholder.
            IconButton(
                modifier = Modifier
                    .testTag("delete_button")
                    .border(Border.borderWidth_1, Colors.primaryColor, CircleShape),
                onClick = { onRetake() },
            ) {
                Image(
                    imageVector = Icons.Default.Close,
                    contentDescription = "delete",
                    colorFilter = ColorFilter.tint(Colors.primaryColor)
                )
            }

            // In preview mode only delete is shown; review mode adds the spacer and the confirm
            // button.
            if(isReview){
                Spacer(modifier = Modifier.width(Padding.paddingMedium_16))
                IconButton(
                    modifier = Modifier
                        .testTag("tick_mark_button")
                        .border(Border.borderWidth_1, Colors.primaryColor, CircleShape),
                    onClick = { onConfirm() },
                ) {
                    Image(
                        imageVector = Icons.Default.Check,
                        contentDescription = "confirm",
                        colorFilter = ColorFilter.tint(Colors.primaryColor)
                    )
                }
            }

        }



    }
}

/**
 * Counts down from maxDuration in one-second steps, shows the remaining seconds, and calls
 * onDurationCompleted when it reaches zero.
 */
@Composable
fun BasicCountdownTimer(
    viewModel: ImageCaptureViewModel = koinViewModel(),
    onDurationCompleted: () -> Unit
) {
    // remember with no key reads maxDuration only once, so a later change to it does not restart a
    // countdown already running.
    var timeLeft by remember { mutableStateOf(viewModel.maxDuration.value) }
    // The effect is keyed on timeLeft, so each decrement restarts it. For a maxDuration of 30, the
    // text moves from 30 to 0 over about 30 seconds and the callback fires once, at 0. A starting
    // value of 0 or below never enters the loop and never calls the callback.
    LaunchedEffect(timeLeft) {
        // Ticks once per second until the countdown reaches zero
        while (timeLeft > 0) {
            delay(1000L)
            timeLeft -= 1L
            if (timeLeft == 0L) {
                onDurationCompleted()
            }
        }
    }
    Text(
        text = "Time left: $timeLeft",
        modifier = Modifier.padding(start = Padding.paddingMedium_16, top = Padding.paddingSmall_4),
        color = TextColor.textPrimaryColor,
        style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em))
    )
}

// One slot of the thumbnail row: the captured media, or its placeholder, opened on click.
@Composable
private fun androidx.compose.foundation.lazy.LazyItemScope.OutputPathThumbnail(model: ImageCaptureViewModel, i: Int) {
    // The item content is built from the model and invoked with this item scope and the slot
    // index.
    ImageCaptureItemContent(model)(this, i)
}

// One slot of the list with properties: the slot's thumbnail beside the photo's name and description lines.
@Composable
private fun androidx.compose.foundation.lazy.LazyItemScope.OutputPathItem(model: ImageCaptureViewModel, i: Int) {
    // getOrNull returns null for an index past the end of photosWithProperties, so that row shows
    // an empty name and no description lines.
    val properties = model.photosWithProperties.value.getOrNull(i)
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The same thumbnail content as the strip layout is reused, with the outer item scope
        // passed explicitly from inside the Row.
        ImageCaptureItemContent(model)(this@OutputPathItem, i)
        Column(modifier = Modifier.padding(start = Padding.paddingMedium)) {
            Text(text = properties?.name.orEmpty(), color = Color(0xD5313131))
            // Null entries in the description list are skipped, and each remaining line gets its
            // own grey Text.
            properties?.description?.filterNotNull()?.forEach { Text(text = it, color = Color.Gray) }
        }
    }
}
