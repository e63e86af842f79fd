/*
 * Runs a camera-based object detection step in Compose, then shows the captured picture and a next
 * button once the view model enables it. ObjectDetectionScreen registers the view model with the
 * flow communicator and user state, and lays out an app bar, content and bottom bar in a Scaffold.
 * Each section resolves its view model through koinViewModel with the same default owner, so
 * values set in Content are read by BottomBar. isNextButtonEnabled decides which content shows and
 * whether the output buttons appear.
 */
package io.garlafen.appflow_android.steps.objectDetection

import android.content.Context
import android.widget.Toast

import androidx.camera.core.ImageCaptureException
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.vectorResource
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.objectDetection.ObjectDetectionUseCase
import io.garlafen.appflow_android.R
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.steps.imageCapture.ShowPreviewImage
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.util.ImageUtility
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import io.garlafen.objectDetection.ui.ObjectPredictView

import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel

@Composable
fun ObjectDetectionScreen(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: ObjectDetectionViewModel = koinViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    userState: UserState = LocalUserStateController.current,
) {
    // Keyed on lifecycleOwner, so a new owner disposes the old registration through onDisAppear
    // before onAppear runs again.
    DisposableEffect(lifecycleOwner) {
        viewModel.onAppear(flowCommunicator, userState)
        onDispose {
            viewModel.onDisAppear()
        }
    }
    Scaffold(
        topBar = { AppBar() },
        snackbarHost = { SnackbarHost(hostState = userState.snackBarHostState) },
        bottomBar = { BottomBar() },
        content = { Content(Modifier.padding(it)) }
    )
}

@Composable
private fun AppBar(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: ObjectDetectionViewModel = koinViewModel(),
) {
    // Back press sends StepStatus.back with no payload, and does nothing when intermediateInput is
    // null.
    StepTopAppBar(
        title = viewModel.title.value,
        onBackPress = {
            flowCommunicator.run { intermediateInput?.invoke(StepStatus.back, null) }
        },
    )
}

@Composable
private fun Content(
    modifier: Modifier,
    viewModel: ObjectDetectionViewModel = koinViewModel(),
    context: Context = LocalContext.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    if (viewModel.isNextButtonEnabled.value) {
        val efficacyRateLabel = StringResources.label_efficacy_rate
        // The Unit key shows the toast once each time this branch is entered, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            Toast.makeText(
                context,
                efficacyRateLabel + " : " + viewModel.efficacyValue,
                Toast.LENGTH_SHORT
            ).show()
        }
        // captureBitmap is assigned by the save coroutine below, which may finish after this
        // branch is already showing, so the preview can appear later than the toast.
        viewModel.captureBitmap?.let {
            ShowPreviewImage(
                imagePath = it,
                onRetake = {},
                onConfirm = {},
            )
        }
    } else {
        val vector = ImageVector.vectorResource(R.drawable.ic_capture_button)
        // Detections below efficacyTrashHold are judged by the view model's threshold, and the
        // callback receives the frame bitmap together with the detection result.
        ObjectPredictView(
            modifier = modifier,
            minAccuracy = viewModel.efficacyTrashHold,
            controllerImage = vector,
            onLoading = { viewModel.showLoading() },
        ) { bitmap, result ->
            // A failed capture hands over a blank placeholder, which is not saved as the picture.
            if (result.exceptionOrNull() !is ImageCaptureException) lifecycleOwner.lifecycleScope.launch {
                // The save runs in lifecycleScope, so it is cancelled if the owner is destroyed
                // first.
                viewModel.captureBitmap = ImageUtility.savePicture(context, bitmap)
            }
            // Called without waiting for the save, so the result can be handled before
            // captureBitmap is set.
            viewModel.onResponseGenerated(result = result)
        }
    }
}

@Composable
private fun BottomBar(
    viewModel: ObjectDetectionViewModel = koinViewModel(),
) {
    // The bar renders only in this state, so isNextButtonEnable is always passed as true.
    if (viewModel.isNextButtonEnabled.value) {
        // paths is null when no picture was saved, otherwise a one-element list, while isDrsTaken
        // is always true.
        StepActionButtons(
            isNextButtonEnable = viewModel.isNextButtonEnabled.value,
            onResult = {
                ObjectDetectionUseCase.OutputResult(
                    paths = viewModel.captureBitmap?.path?.let { arrayListOf(it) },
                    efficacyRate = viewModel.efficacyValue,
                    efficacyRateFlag = viewModel.efficacyRateFlag,
                    isDrsTaken = true,
                )
            },
        )
    }
}
