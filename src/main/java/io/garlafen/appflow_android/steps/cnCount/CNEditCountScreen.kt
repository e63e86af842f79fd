/*
 * Renders a step screen where the user edits a numeric count inside a larger step flow. The
 * top-level composable first hands the flow communicator and user state to the view model, then
 * builds a Scaffold from a title bar, a text field and action buttons, with snackbars shown
 * through the user state's host. Each sub-composable resolves its own view model through
 * koinViewModel, so they share one instance only when they resolve against the same
 * ViewModelStoreOwner. Text edits go into enteredCount and update the next-button state. Back
 * presses go to the flow as StepStatus.back.
 */
package io.garlafen.appflow_android.steps.cnCount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.em
import androidx.lifecycle.LifecycleOwner
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.cnEditCount.CNEditCountUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.theme.outlineColors
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import org.koin.androidx.compose.koinViewModel

@Composable
fun CNEditCountScreen(
    userState: UserState = LocalUserStateController.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: CNEditCountViewModel = koinViewModel()
) {

    // Keyed on lifecycleOwner, so onAppear runs when the screen enters composition and again only
    // if a different lifecycle owner is supplied; onDispose is empty, so nothing is undone when
    // the screen leaves.
    DisposableEffect(lifecycleOwner) {
        viewModel.onAppear(flowCommunicator, userState)
        onDispose { }
    }

    Scaffold(
        topBar = {
            AppBar()
        },
        content = { paddingValues ->
            Content(Modifier.padding(paddingValues))
        },
        bottomBar = {
            ActionButtons()
        },
        snackbarHost = {
            SnackbarHost(userState.snackBarHostState)
        }
    )
}

@Composable
internal fun AppBar(
    viewModel: CNEditCountViewModel = koinViewModel(),
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current
) {

    // The back handler uses a safe call, so when the communicator has no intermediateInput set,
    // pressing back does nothing; otherwise it reports StepStatus.back with no payload.
    StepTopAppBar(
        title = viewModel.title.value,
        onBackPress = {
            flowCommunicator.intermediateInput?.invoke(StepStatus.back,null)
        }
    )
}

@Composable
internal fun ActionButtons(
    viewModel: CNEditCountViewModel = koinViewModel()
) {

    // The positive click parses the entered text with toIntOrNull, so "42" yields 42 while an
    // empty or non-numeric entry such as "12a" falls back to 0 before being wrapped in
    // CNEditCountUseCase.Output.
    StepActionButtons(
        isNextButtonEnable = viewModel.isNextButtonEnabled.value,
        onPositiveButtonClick = {
            CNEditCountUseCase.Output(viewModel.enteredCount.value.toIntOrNull() ?: 0)
        }
    )
}

@Composable
internal fun Content(
    modifier: Modifier,
    viewModel: CNEditCountViewModel = koinViewModel()
) {

    // Fills the padded area inside the Scaffold bars with the screen background and stacks the
    // title and field from the top, centred horizontally.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScreenColor.screenBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Title
        Text(
            text = StringResources.label_reciever_details,
            style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Padding.paddingMedium_16)
                .padding(horizontal = Padding.paddingMedium_16),
        )

        // Each keystroke stores the raw text unfiltered, then recomputes next-button enablement
        // from that same new text. When isEditTextEnabled is false the field stays visible but
        // readOnly. With singleLine false and maxLines 1, only one line is shown, and the keyboard
        // offers a Done action.
        OutlinedTextField(
            value = viewModel.enteredCount.value,
            onValueChange = {
                viewModel.enteredCount.value = it
                viewModel.isNextButtonEnabled(it)
            },
            readOnly = !viewModel.isEditTextEnabled.value,
            label = {
                Text(text = "Count")
            },
            leadingIcon = {
                Icon(imageVector = Icons.Default.Edit, contentDescription = null)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Padding.paddingMedium_16, vertical = Padding.paddingSmall_8),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            colors = outlineColors,
            singleLine = false,
            maxLines = 1
        )

    }
}
