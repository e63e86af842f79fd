/*
 * Shows a full-screen loader for an online step of an app flow and, depending on two view-model
 * flags, a success or failure dialog whose OK button sends StepStatus.back through the flow
 * communicator. OnlineFlowScreen calls onAppear on the view model and subscribes to the
 * communicator's transientResult LiveData, forwarding each non-null value to
 * onIntermediateResponse, then removes that observer when the effect is disposed. Content reads
 * showErrorDialog and showSuccessDialog while composing, so the view model decides which dialog is
 * drawn over the loader. The two dialog composables share one layout and differ only in icon tint
 * and content description.
 */
package io.garlafen.appflow_android.steps.online

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import org.koin.androidx.compose.koinViewModel
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow_android.R
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.CustomDialog
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController

/**
 * Every dependency defaults to a composition local or a Koin-resolved view model, so a call with
 * no arguments takes them from the surrounding composition, while previews or tests can pass their
 * own.
 */
@Composable
fun OnlineFlowScreen(
    userState: UserState = LocalUserStateController.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: OnlineFlowViewModel = koinViewModel()
) {

    // forwards intermediate results of the flow to the view model
    val callback = Observer<Any?> {
        // Null emissions are dropped here, so onIntermediateResponse only ever receives non-null
        // values.
        it?.let { viewModel.onIntermediateResponse(it) }
    }

    // Keyed on lifecycleOwner, the effect runs once per owner; if the owner changes, onDispose
    // detaches the old observer and the effect runs again, calling onAppear a second time.
    DisposableEffect(key1 = lifecycleOwner) {
        viewModel.onAppear(flowCommunicator, userState)
        // When transientResult is null nothing is observed, and the matching removal in onDispose
        // is skipped as well; the onDispose lambda captures the same callback instance that was
        // registered here, so the removal matches it.
        flowCommunicator.transientResult?.observe(lifecycleOwner, callback)
        onDispose {
            flowCommunicator.transientResult?.removeObserver(callback)
        }
    }

    // The inner padding the Scaffold supplies is handed to Content so the centered column is not
    // drawn under the snackbar area.
    Scaffold(
        // snackbars are shown through the host state shared in UserState
        snackbarHost = {
            SnackbarHost(hostState = userState.snackBarHostState)
        }
    ) {
        Content(
            modifier = Modifier.padding(it),
            viewModel = viewModel,
            flowCommunicator = flowCommunicator
        )
    }

}

/**
 * Content can be called without OnlineFlowScreen, as the preview does, but then no observer is
 * attached and onAppear is never called.
 */
@Composable
internal fun Content(
    modifier: Modifier = Modifier,
    viewModel: OnlineFlowViewModel = koinViewModel(),
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
) {

    Column(
        modifier = modifier.fillMaxSize().background(ScreenColor.screenBackgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        CenteredIconWithLoader()

        // The two flags are checked independently, so if both are true both dialogs are composed
        // at once.
        if (viewModel.showErrorDialog.value){
            CustomDialog(Modifier) {
                // OK calls intermediateInput with StepStatus.back and no payload; if
                // intermediateInput is null the click does nothing, and because the dialog cannot
                // be dismissed any other way it stays on screen.
                AlertDialogFailure(
                    onConfirmation = {
                            flowCommunicator.intermediateInput?.invoke(StepStatus.back, null)
                    },
                    dialogTitle = "Error",
                    dialogText = "Error in pickup process, please retry later",
                    icon = painterResource(id = R.drawable.close_circle)
                )
            }
        }

        if (viewModel.showSuccessDialog.value){
            CustomDialog(Modifier) {
               // Confirming success takes the same back action as confirming failure, so the flow
               // receives an identical signal for both outcomes.
               AlertDialogSuccess(
                    onConfirmation = {
                        flowCommunicator.intermediateInput?.invoke(StepStatus.back, null)
                    },
                    dialogTitle = "Success",
                    dialogText = "Pickup process completed successfully",
                    icon = painterResource(id = R.drawable.close_circle)
                )
            }
        }

    }
}

/**
 * The dialog closes only when its caller stops composing it: onDismissRequest is empty and both
 * dismiss properties are false, so back press and outside taps are ignored and onConfirmation is
 * the only way out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertDialogSuccess(
    onConfirmation: () -> Unit,
    dialogTitle: String,
    dialogText: String,
    icon: Painter,
) {
    AlertDialog(
        onDismissRequest = {},

        confirmButton = {
            TextButton(onClick = { onConfirmation() }) {
                Text("OK")
            }
        },

        icon = {
            Icon(
                painter = icon,
                contentDescription = "Success",
                modifier = Modifier.width(48.dp)
                    .height(48.dp),
                tint = Colors.success
            )
        },
        title = {
            Text(
                text = dialogTitle,
                modifier = Modifier.padding(
                    start = Padding.paddingMedium_16,
                    top = Padding.paddingSmall_4
                ),
                color = Colors.black,
                style = LocalTextStyle.current.merge(
                    MaterialTheme.typography.bodyLarge.copy(lineHeight = 1.2.em)
                )
            )
        },
        text = {
            Text(
                text = dialogText,
                modifier = Modifier.padding(
                    start = Padding.paddingMedium_16,
                    top = Padding.paddingSmall_4
                ),
                color = Colors.graphite,
                style = LocalTextStyle.current.merge(
                    MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em)
                )
            )
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}

/**
 * Same structure as AlertDialogSuccess, with a red-tinted icon and the content description
 * "Failure"; the same no-dismiss rules apply, so the caller must stop composing it once
 * onConfirmation runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertDialogFailure(
    onConfirmation: () -> Unit,
    dialogTitle: String,
    dialogText: String,
    icon: Painter,
) {
    AlertDialog(
        onDismissRequest = {},

        confirmButton = {
            TextButton(onClick = { onConfirmation() }) {
                Text("OK")
            }
        },


        icon = {
            Icon(
                painter = icon,
                contentDescription = "Failure",
                modifier = Modifier.width(48.dp)
                    .height(48.dp),
                tint = Colors.red
            )
        },
        title = {
            Text(
                text = dialogTitle,
                modifier = Modifier.padding(
                    start = Padding.paddingMedium_16,
                    top = Padding.paddingSmall_4
                ),
                color = Colors.black,
                style = LocalTextStyle.current.merge(
                    MaterialTheme.typography.bodyLarge.copy(lineHeight = 1.2.em)
                )
            )
        },
        text = {
            Text(
                text = dialogText,
                modifier = Modifier.padding(
                    start = Padding.paddingMedium_16,
                    top = Padding.paddingSmall_4
                ),
                color = Colors.graphite,
                style = LocalTextStyle.current.merge(
                    MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em)
                )
            )
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}

/**
 * The progress indicator is given no progress value, so it spins indefinitely rather than showing
 * a fraction.
 */
@Composable
fun CenteredIconWithLoader(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    iconSize: Dp = 48.dp,
    progressSize: Dp = 64.dp,
    progressStrokeWidth: Dp = 4.dp,
    progressColor: Color = MaterialTheme.colorScheme.primary
) {

    var progress by remember {
        mutableLongStateOf(20)
    }

    var progress1 by remember {
        mutableFloatStateOf(1.0f)
    }

    // Box centers both children and draws the icon after the ring, so it sits on top; with the
    // defaults of 64 dp and 48 dp, the icon leaves (64 − 48) / 2 = 8 dp between its edge and the
    // ring's outer bounds on each side.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Circular Loader
        CircularProgressIndicator(
            modifier = Modifier
                .width(progressSize)
                .height(progressSize),
            color = Colors.accentColor,
            strokeWidth = progressStrokeWidth,
            trackColor = Colors.greyColor
        )
        // Icon
        Icon(
            painter = painterResource(id = R.drawable.garlafen),
            contentDescription = contentDescription,
            modifier = Modifier
                .width(iconSize)
                .height(iconSize)
        )
    }
}

@Preview()
@Composable
fun showContent() {
    // Only Content is rendered, with its view model and communicator resolved from their defaults,
    // so the preview shows the loader and whichever dialog flags the resolved view model holds.
    Content(Modifier.fillMaxSize())
}
