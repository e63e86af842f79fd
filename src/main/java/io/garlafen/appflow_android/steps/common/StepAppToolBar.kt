/*
 * Draws a screen's top bar as a column that holds a Material3 TopAppBar with a thin grey divider
 * beneath it. Parameters set the title, the back button and three optional scan actions. Whether
 * the back button shows also depends on the flow view model, which by default is read from
 * LocalFlowCommunicator. Click handlers are passed back to the caller, and the back handler also
 * receives a lifecycle owner, which by default comes from the composition.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.em
import androidx.lifecycle.LifecycleOwner

import io.garlafen.appflow_android.R
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.theme.Border
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.ToolBarColor

/**
 * The opt-in is required because Material3 marks TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StepTopAppBar(
    title: String? = "",
    isScannerIconVisible: Boolean = false,
    isScanCountVisible: Boolean = false,
    isScanButtonVisible: Boolean = false,
    scanCount: String = "0",
    viewModel: AppFlowViewModel = LocalFlowCommunicator.current,
    onScannerIconClick: () -> Unit = {},
    onScannerButtonClick: () -> Unit = {},
    onBackPress: ((LifecycleOwner) -> Unit)? = null,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    Column {
        // Holding the callbacks in updated state means a click calls the latest callback the
        // caller passed, even when the click lambda was created during an earlier composition.
        val onScannerIconClickState = rememberUpdatedState(onScannerIconClick)
        val onBackPressState = rememberUpdatedState(onBackPress)
        // A null title is shown as empty text; the title slot is never left out.
        TopAppBar(
            title = {
                Text(
                    text = title ?: "",
                    style = LocalTextStyle.current.merge(
                        MaterialTheme.typography.bodyLarge.copy(lineHeight = 1.2.em)
                    )
                )
            },
            navigationIcon = {
                // The back button is shown only when the view model allows it.
                if (viewModel.showBackButton.value) {
                    // If onBackPress is null, no button is drawn even when the view model allows
                    // one. Clicking passes the lifecycle owner parameter to the handler.
                    onBackPressState.value?.let { onBack ->
                        IconButton(onClick = { onBack(lifecycleOwner) }) {

                        }
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Colors.secondaryColor,
                navigationIconContentColor = ToolBarColor.toolbarContainerColor,
                titleContentColor = ToolBarColor.toolbarContainerColor,
                actionIconContentColor = ToolBarColor.toolbarContainerColor
            ),
            actions = {
                if (isScannerIconVisible) {
                    IconButton(onClick = { onScannerIconClickState.value() }) {
                    }
                }
                if (isScanButtonVisible) {
                    // Unlike the scanner icon, this button captures onScannerButtonClick straight
                    // from the current parameter, without updated state.
                    IconButton(onClick = { onScannerButtonClick() }) {
                    }
                }

                if (isScanCountVisible) {
                    // SuperImposeIconText receives this drawable together with the scanCount text,
                    // which defaults to "0".
                    val painter = painterResource(R.drawable.ic_scan_count)
                    SuperImposeIconText(
                        painter = painter,
                        text = scanCount,
                        textColor = ToolBarColor.toolbarActionMenuIconColor
                    ) {

                    }
                }
            }
        )
        //normal divider
        Divider(thickness = Border.borderWidth_0_5, color = Colors.greyLight)
    }
}
