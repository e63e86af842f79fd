package io.garlafen.appflow_android.steps.imageCapture

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import org.koin.androidx.compose.koinViewModel
import java.util.concurrent.Executors

@Composable
fun ImageCaptureScreen(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: ImageCaptureViewModel = koinViewModel(),
    userState: UserState = LocalUserStateController.current
) {
    // Forwards transient results from the flow communicator to the view model.
    val resultObserver = Observer<Any>(viewModel::onResult)

    // Keyed on lifecycleOwner, so a new owner disposes this effect first, then reruns it with a
    // fresh executor and observer.
    DisposableEffect(lifecycleOwner) {
        // A shut-down executor rejects new tasks, so each run of the effect installs a new one.
        viewModel.executors.value = Executors.newSingleThreadExecutor()
        viewModel.onAppear(flowCommunicator, userState)

        flowCommunicator.intermediateResult(null)
        flowCommunicator.transientResult?.observe(lifecycleOwner, resultObserver)

        onDispose {
            // Removes the same observer instance that was registered when this effect ran.
            flowCommunicator.transientResult?.removeObserver(resultObserver)
            // Already queued tasks still finish; new submissions are rejected.
            viewModel.executors.value?.shutdown()
        }
    }
    Scaffold(
        topBar = {},
        bottomBar = {},
        snackbarHost = {
            SnackbarHost(userState.snackBarHostState)
        }) {
    }
}
