/*
 * Builds the comment step of a step flow with Jetpack Compose: a scaffold with a top bar, action
 * buttons and a text field. CommentScreen hands the flow communicator to the view model and
 * forwards transient results to it while the screen is composed. Typing stores the text in the
 * view model's comment and re-checks whether the next button is enabled. ActionButtons reads both
 * values and wraps the comment in CommentUseCase.Output when the step completes. Each composable
 * gets CommentViewModel through koinViewModel, which resolves from the current
 * ViewModelStoreOwner, so they share one comment.
 */
package io.garlafen.appflow_android.steps.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.theme.TextColor
import io.garlafen.appflow_android.theme.outlineColors
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import org.koin.androidx.compose.koinViewModel

@Composable
fun CommentScreen(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    viewModel: CommentViewModel = koinViewModel(),
    userState: UserState = LocalUserStateController.current,
) {
    // Forward transient step results to the view model while the screen is shown
    DisposableEffect(key1 = lifecycleOwner) {
        // This runs once for each lifecycleOwner key, and onAppear runs before the observer is
        // attached, so it always comes before any onResult call.
        viewModel.onAppear(flowCommunicator)
        // When transientResult is null, no observer is attached, and the safe call in onDispose
        // does nothing.
        flowCommunicator.transientResult?.observe(lifecycleOwner) { result ->
            viewModel.onResult(result)
        }
        onDispose {
            // This removes every observer this owner has on the LiveData, and it runs on dispose
            // or on a key change, so returning to the screen does not stack duplicate observers.
            flowCommunicator.transientResult?.removeObservers(lifecycleOwner)
        }
    }
    Scaffold(
        topBar = { AppBar() },
        bottomBar = { ActionButtons() },
        snackbarHost = { SnackbarHost(userState.snackBarHostState) },
        content = { padding ->
            Content(modifier = Modifier.padding(padding))
        }
    )
}

@Composable
internal fun ActionButtons(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: CommentViewModel = koinViewModel(),
) {
    // onResult is a lambda, so the comment is read when the step completes rather than when the
    // buttons were composed.
    StepActionButtons(
        flowCommunicator = flowCommunicator,
        isNextButtonEnable = viewModel.isNextButtonVisible.value,
        onResult = { CommentUseCase.Output(viewModel.comment.value) }
    )
}

@Composable
internal fun AppBar(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current
) {
    // The title falls back to the default label when the step or its ui is null or is not
    // CommentUseCase.Ui. The scanner icon is hidden, but its handler sends the same back status as
    // the back press.
    StepTopAppBar(
        title = (flowCommunicator.appFlowStep.value?.ui as? CommentUseCase.Ui)?.title ?: StringResources.label_comment_screen,
        isScannerIconVisible = false,
        onBackPress = { flowCommunicator.intermediateInput?.invoke(StepStatus.back, null) },
        onScannerIconClick =  { flowCommunicator.intermediateInput?.invoke(StepStatus.back, null) },
    )
}

@Composable
internal fun Content(
    modifier: Modifier = Modifier,
    viewModel: CommentViewModel = koinViewModel()
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = ScreenColor.screenBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(Padding.paddingSmall),
            text = StringResources.label_comment,
            color = TextColor.textSecondaryColor
        )
        // Both the field and the Spacer have weight 1f, so the height left under the label is
        // split evenly between them.
        OutlinedTextField(
            modifier = Modifier
                .padding(horizontal = Padding.paddingSmall)
                .fillMaxWidth()
                .weight(1f),
            value = viewModel.comment.value,
            onValueChange = {
                viewModel.comment.value = it
                viewModel.onNextButtonEnabled()
            },
            colors = outlineColors
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}
