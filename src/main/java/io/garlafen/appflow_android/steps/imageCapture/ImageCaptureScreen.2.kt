package io.garlafen.appflow_android.steps.imageCapture

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import org.koin.androidx.compose.koinViewModel

@Composable
private fun AppBar(
    viewModel: ImageCaptureViewModel = koinViewModel(),
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current
) {
    // Going back reports StepStatus.back with a null output, so no captured paths go back to the
    // flow.
    StepTopAppBar(
        title = StringResources.StringResources(viewModel.title.value),
        back = {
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
    val isNextEnabled = viewModel.isNextEnabled.value
    // On next, only non-empty capture paths are sent, so blank or null slots never reach the flow.
    // If intermediateInput is unset, pressing next does nothing.
    StepActionButtons(
        next = {
            if (viewModel.validateData()) {
                // invoke intermediate input callback forward/ success
                flowCommunicator.intermediateInput?.invoke(
                    StepStatus.success,
                    ImageCaptureUseCase.OutputResult(viewModel.outputPaths.value.filter { it.path.isNullOrEmpty().not() }.mapNotNull { it.path }),
                )
            } else {
                // This runs when validateData fails, and the message reports the required
                // minImageCount. Nothing is sent to the flow in that case.
                userState.showSnackBar("Please capture atleast ${viewModel.minImageCount.value} images")
            }
        },
        skipEnabled = { viewModel.showSkip },
        nextEnabled = isNextEnabled
    )
}
