/*
 * Renders a scanning step with four parts: a camera area you tap to turn a QR scanner on or off
 * (with a torch control), a field for typing codes by hand, the list of scanned items, and bottom
 * actions that either submit that list or run child validation. Each composable here resolves
 * ScannerViewModel through Koin by default. The screen reads that view model's Compose state and
 * passes scans, torch taps, deletions and dialog choices back to it. Camera results and typed
 * codes both end in onScan. On entering composition the screen calls onAppear and subscribes to
 * the flow communicator's transientResult, then unsubscribes on dispose.
 */
package io.garlafen.appflow_android.steps.genericScanner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow_android.R
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.CustomDialog
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.steps.common.TextFieldWithButton
import io.garlafen.appflow_android.theme.Border
import io.garlafen.appflow_android.theme.ButtonColor
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.theme.TextColor
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import io.garlafen.scanninglib.ScanResult
import io.garlafen.scanninglib.ui.QRCodeScanner
import org.koin.androidx.compose.koinViewModel

/**
 * Builds the step's Scaffold and ties the view model to the flow communicator for as long as this
 * screen is in composition. The AppBar, ActionButtons and Content children take no view model
 * argument. They resolve their own defaults through koinViewModel, which looks one up from the
 * current ViewModelStoreOwner, so they read the same state that onAppear set up here.
 */
@Composable
fun ScannerScreen(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    viewModel: ScannerViewModel = koinViewModel(),
    userState: UserState = LocalUserStateController.current

    ) {

    // Every value pushed on transientResult is handed to onIntermediateResponse together with the
    // communicator, so the view model can react to responses from the surrounding flow.
    val observer = Observer<Any?>{ viewModel.onIntermediateResponse(it, flowCommunicator) }

    // The effect is keyed on lifecycleOwner, so onAppear and the subscription run once per owner
    // rather than on every recomposition. If the owner changes, the old observer is removed and
    // both steps run again.
    DisposableEffect(key1 = lifecycleOwner) {
        viewModel.onAppear(flowCommunicator, userState)
        // transientResult is nullable, so when the communicator has none, nothing is observed and
        // no intermediate responses reach the view model. Observing with the lifecycleOwner means
        // delivery also follows that owner's lifecycle state.
        flowCommunicator.transientResult?.observe(lifecycleOwner, observer)

        onDispose {
            // This removes the same observer instance that was registered in this effect run, so a
            // re-keyed or disposed screen stops receiving results.
            flowCommunicator.transientResult?.removeObserver(observer)
        }
    }

    Scaffold(
        modifier = Modifier.background(Color.White),
        topBar = { AppBar() },
        bottomBar = { ActionButtons() },
        snackbarHost = {
            SnackbarHost(hostState = userState.snackBarHostState)
        },
        content = { padding ->
            Content(modifier = Modifier.padding(paddingValues = padding))
        }
    )
}

/**
 * The title comes from viewModel.title mapped through StringResources. The count badge is always
 * shown and displays scannedItemCount as text.
 */
@Composable
internal fun AppBar(viewModel: ScannerViewModel = koinViewModel(),flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current) {

    // Back press sends StepStatus.back with no payload through intermediateInput, which leaves it
    // to the flow communicator to decide where navigation goes.
    StepTopAppBar(
        title = StringResources.StringResources(viewModel.title.value),
        isScanCountVisible = true,
        scanCount = viewModel.scannedItemCount.toString(),
        onBackPress = { flowCommunicator?.intermediateInput?.invoke(StepStatus.back, null) }
    )
}

/**
 * Chooses between two footers based on isChildValidationEnabled. Both are gated by the same
 * isNextButtonEnable flag.
 */
@Composable
internal fun ActionButtons(
    viewModel: ScannerViewModel = koinViewModel(),
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current
) {
    // In validation mode the standard step buttons are replaced by a single Confirm button. That
    // button does not return the list directly; it asks the view model to validate child scans
    // through the API.
    if (viewModel.isChildValidationEnabled.value) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Button styling
            val cornerRadius = Padding.paddingSmall_8
            // The disabled container colour applies whenever isNextButtonEnable is false.
            val buttonColors = ButtonDefaults.buttonColors(
                containerColor = ButtonColor.buttonPrimaryBackgroundColor,
                disabledContainerColor = ButtonColor.buttonDisabledBackgroundColor,
            )
            val border = BorderStroke(
                width = Border.borderWidth_0_1,
                color = ButtonColor.buttonPrimaryBorderColor
            )
            val shape = RoundedCornerShape(cornerRadius)
            // Common modifier with padding
            val buttonModifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Padding.paddingSmall_4,
                    end = Padding.paddingSmall_4
                )

            // Confirm Button
            Button(
                onClick = {
                    viewModel.validateChildScanningViaApi(flowCommunicator)
                },
                modifier = buttonModifier,
                enabled = viewModel.isNextButtonEnable,
                shape = shape,
                colors = buttonColors,
                border = border
            ) {
                Text(text = StringResources.label_confirm)
            }
        }
    } else {
        // Otherwise the shared step buttons take over, and their result is the current value of
        // scannedItems, read at the moment the action fires.
        StepActionButtons(
            onResult = {
                viewModel.scannedItems.value
            },
            isNextButtonEnable = viewModel.isNextButtonEnable,
        )
    }
}

/**
 * Lays out the camera box and the input body in a 0.3 to 0.7 height split, and draws the two
 * dialogs on top when their view model flags are set.
 */
@Composable
internal fun Content(
    modifier: Modifier = Modifier,
    viewModel: ScannerViewModel = koinViewModel(),
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current
) {

    // Camera state is local to this composable and starts off, so the scanner only runs after the
    // user taps the box. Because it uses remember rather than saved state, leaving composition or
    // a configuration change turns the camera off again.
    val cameraEnabled =  remember { mutableStateOf(false) }
    var keyboardController = LocalSoftwareKeyboardController.current

    // region Pop ups
    if (viewModel.isShowMissingChild.value) MissingListPopUp()
    // Both flags are checked on their own, so if both are true, both dialogs are composed.
    if (viewModel.isShowInvalidCns.value) InvalidConsignmentPopUp()

    // endregion

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Tapping the camera area toggles the scanner
        Box(
            modifier = Modifier
                .clickable(onClick = {
                    cameraEnabled.value = !cameraEnabled.value
                    keyboardController?.hide()
                })
                .weight(0.3f)
                .background(Color.Black)
                .border(10.dp, Color.White, RoundedCornerShape(1.dp)),
            contentAlignment = Alignment.TopStart
        ) {

            // While the camera is on, the QR scanner fills the box and the torch button sits above
            // it. Tapping the box again turns the camera off and shows the prompt text instead.
            if(cameraEnabled.value) {

                // isReleaseScanner lets the view model force the scanner to stop even while the
                // local camera flag is still on.
                QRCodeScanner(
                    onResult = { scanResultListener(it, viewModel, flowCommunicator) },
                    isTorchOn = viewModel.isTorchOn,
                    isForceStopScanning = viewModel.isReleaseScanner.value,
                )
                // zIndex 1 keeps the torch button drawn over the camera preview that shares this
                // Box. The icon switches between flash-on and flash-off according to isTorchOn.
                Button(
                    onClick = { viewModel.onTorchClick() },
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .align(
                            Alignment.TopEnd
                        )
                        .zIndex(1f),
                    colors = ButtonDefaults.buttonColors( containerColor = Color.Transparent, contentColor = Color.White), content = {
                        val icon = ImageVector.vectorResource(
                            if(viewModel.isTorchOn.value)
                                R.drawable.ic_baseline_flash_on_24
                            else
                                R.drawable.ic_baseline_flash_off_24
                        )
                        Icon(icon, "", tint = Color.White)
                    }
                )
            }else{
                // This prompt is shown whenever the camera is off, including on first display.
                Text(
                   text = StringResources.label_continue_scanning ,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .padding(Padding.paddingMedium_16),
                    color =  Color.White ,
                    textAlign = TextAlign.Center
                )
            }



        }

        // Body
        // Valid options + Text input + List
        Column(
            modifier = Modifier
                .weight(0.7f)
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // When validOptions is set, its entries are shown as one comma-separated line, so
            // ["A", "B"] becomes "A, B". When it is null, the line is left out.
            viewModel.validOptions.value?.let {
                Text(
                    text = it.joinToString(", "),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Colors.secondaryColor,
                    style = LocalTextStyle.current.merge(
                        MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    )
                )
            }
            // Consignment input
            TextFieldWithButton(
                modifier = Modifier
                    .testTag("storage_location_input")
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    ),
                textFieldLabel = viewModel.scannerTextInputHint.value ?: StringResources.label_consignment_number,
                onButtonClick = { viewModel.onScan(it, flowCommunicator) }
            )

            // List
            ScannedList(
                scannedItems = viewModel.scannedItems.value,
                onItemDelete = { viewModel.onRemove(it as String) }
            )
        }
    }
}

/**
 * Maps each camera scan result to the view model. A failure shows its reason as an error, a
 * success goes through onScan exactly like a manually typed code, and Processing is ignored on
 * purpose so that intermediate frames don't change any state.
 */
private fun scanResultListener(
    result: ScanResult,
    viewModel: ScannerViewModel,
    flowCommunicator : AppFlowViewModel,

) {
    // The when covers all three ScanResult cases listed here.
    when (result) {
        is ScanResult.Failure -> { viewModel.showError(result.reason) }
        is ScanResult.Processing -> {}
        is ScanResult.Success -> {
            viewModel.onScan(result.result, flowCommunicator)
        }
    }
}

/**
 * Dialog listing missing pieces, shown while isShowMissingChild is true.
 */
@Composable
private fun MissingListPopUp(viewModel: ScannerViewModel = koinViewModel()) {

    CustomDialog(
        modifier = Modifier
            .padding(Padding.paddingMedium_16)
            .wrapContentHeight()
    ) {
        // The title text is a fixed literal rather than a StringResources entry.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                text = "Missing Pieces",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Padding.paddingMedium_16),
                color = TextColor.textSecondaryColor,
                style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em, fontWeight = FontWeight.Bold))
                )

            // List
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colorScheme.surface),
                reverseLayout = false,
                userScrollEnabled = true
            ) {
                // MissingChildList returns a function that is applied to this LazyListScope, and
                // that call adds the rows. The list content therefore comes from the view model.
                MissingChildList(viewModel)(this)
            }

            // Buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Padding.paddingMedium_16),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The Partial button is offered only when isPartialEnable is true. When it is
                // shown, it and Confirm each take weight 1f, so they split the row equally. When
                // it is absent, Confirm fills the row.
                if (viewModel.isPartialEnable.value) {
                    Button(
                        onClick = { MissingChildPartialScan(viewModel)() },
                        modifier = Modifier.weight(1f), content = { Text(text = StringResources.label_partial) })
                }

                // MissingChildDismiss returns a function that the click calls straight away, with
                // the view model bound to it.
                Button(
                    onClick = { MissingChildDismiss(viewModel)() },
                    modifier = Modifier.weight(1f),
                    content = { Text(text = StringResources.label_confirm) })
            }
        }
    }
}

/**
 * Dialog listing invalid consignments, shown while isShowInvalidCns is true. It has a single
 * Continue action.
 */
@Composable
private fun InvalidConsignmentPopUp(viewModel: ScannerViewModel = koinViewModel()) {

    CustomDialog(
        modifier = Modifier
            .padding(Padding.paddingMedium_16)
            .wrapContentHeight()
    ) {
        // It has the same layout as MissingListPopUp, only with a different title, different rows
        // and one button.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(text = StringResources.label_invalid_consignments,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Padding.paddingMedium_16),
                color = TextColor.textSecondaryColor,
                style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em, fontWeight = FontWeight.Bold))
            )

            // List
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colorScheme.surface),
                reverseLayout = false,
                userScrollEnabled = true
            ) {
                // The rows come from the function returned by InvalidConsignmentList, applied to
                // this LazyListScope.
                InvalidConsignmentList(viewModel)(this)
            }

            // Buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Padding.paddingMedium_16),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The Continue click calls the function returned by InvalidConsignmentDismiss for
                // this view model.
                Button(
                    onClick = { InvalidConsignmentDismiss(viewModel)() },
                    modifier = Modifier.weight(1f),
                    content = { Text(text = StringResources.label_continue) })
            }
        }
    }
}

/**
 * Formats one piece entry for the dialog lists.
 */
@Composable
fun CustomListItem(item: String) {
    // The item is inserted after a fixed prefix, so "42" is shown as "Piece's No: 42".
    Text(text = "Piece's No: $item",
        modifier = Modifier
            .fillMaxWidth()
            .padding(Padding.paddingSmall_8),
        color = TextColor.textSecondaryColor,
        style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em))
        )
}

// region Preview
@Preview
@Composable
private fun ScannerScreenPreview() {
    // The preview renders only the missing-pieces dialog, resolving its view model through
    // koinViewModel like the real screen.
    MissingListPopUp()
}
// endregion
