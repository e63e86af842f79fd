/*
 * Draws the complete-pickup step as a scaffold: the top bar shows the step title, the bottom bar
 * holds the action that completes the pickup, and the body lists one card per order with its
 * storage location, order number and pack and piece counts. The body reads its order list, the set
 * of scanned locations, a geofence error and the order chosen for the details dialog from
 * CompletePickupV2ViewModel. It writes back only by clearing the error or the chosen order,
 * choosing an order, or running a scan action. On first appearance for a lifecycle owner it calls
 * onAppear with the flow communicator and user state, then forwards the communicator's transient
 * results to onResult. Each composable gets the view model through koinViewModel, which returns
 * one shared instance under the same view model store owner, so the bottom bar and the body see
 * the same state.
 */
package io.garlafen.appflow_android.steps.completepickupv2

import io.garlafen.appflow_android.theme.StringResources
import androidx.compose.material3.TextButton
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.garlafen.appflow.interactor.steps.completepickupv2.CompletePickupV2UseCase
import io.garlafen.appflow.interactor.steps.completepickupv2.FetchCurrentOrdersUseCase
import io.garlafen.appflow_android.R
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.AlertDialog
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.common_ui_and_utils_android.ext.fromHex
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import org.koin.androidx.compose.koinViewModel

/**
 * Only the user state's snackbar host is used here; the rest of the screen reads the user state
 * through its own default parameter in Content.
 */
@Composable
fun CompletePickupV2Screen(state: UserState = LocalUserStateController.current) {
    // The padding the Scaffold supplies is applied to the body, so the first and last cards are
    // not drawn beneath the top or bottom bar.
    Scaffold(
        topBar = { AppBar() },
        bottomBar = { ActionButtons() },
        snackbarHost = { SnackbarHost(hostState = state.snackBarHostState) },
        content = { it.let { padding -> Content(modifier = Modifier.padding(padding)) } }
    )
}

/**
 * Each dependency has a default from Koin or a composition local, and a caller may pass its own
 * instead.
 */
@Composable
internal fun Content(
    modifier: Modifier = Modifier,
    viewModel: CompletePickupV2ViewModel = koinViewModel(),
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    userState: UserState = LocalUserStateController.current,
) {

    // Keyed on lifecycleOwner, so onAppear and the observer registration run once per owner, not
    // on every recomposition. A new owner repeats both; onDispose removes the observer, so a
    // screen shown again does not add a second one.
    DisposableEffect(lifecycleOwner){
        viewModel.onAppear(flowCommunicator, userState)
        // Results handed back by other steps are forwarded to the view model
        val observer = Observer<Any?> { result ->
            viewModel.onResult(result)
        }
        // When transientResult is null, no observer is attached, and the safe call in onDispose
        // then does nothing either.
        flowCommunicator.transientResult?.observe(lifecycleOwner, observer)
        onDispose { flowCommunicator.transientResult?.removeObserver(observer) }
    }

    // The scroll state is remembered, so the list keeps its scroll position across recompositions.
    val scrollState = rememberScrollState()
    // The heading comes first, then the two dialogs, then the cards. A Compose Dialog opens in its
    // own window, so the dialogs take no space in this column.
    Column(
        modifier = modifier
            .padding(
                horizontal = Padding.paddingMedium_16
            )
            .fillMaxSize()
            .verticalScroll(state = scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            "Scan Storage Location",
            modifier = Modifier.padding(vertical = Padding.paddingMedium_16),
            color = Color.Black,
            fontSize = 18.sp,
            style = MaterialTheme.typography.labelSmall,
        )

        // The alert shows while geofenceError holds a message. Its only way out here is the OK
        // button, which sets the error back to null and removes the dialog on the next
        // recomposition.
        viewModel.geofenceError.value?.let { error ->
            AlertDialog(
                title = "Alert",
                message = error,
                onPositiveClick = { viewModel.geofenceError.value = null },
                positiveButtonText = "OK"
            )
        }

        // currentDetailsToShow is set by a card's View Details button. A back press or a tap
        // outside the dialog calls onDismissRequest, which clears it and closes the dialog.
        viewModel.currentDetailsToShow.value?.let { details ->
            Dialog(onDismissRequest = { viewModel.currentDetailsToShow.value = null }) {
                Surface(
                    shape = RoundedCornerShape(Padding.paddingSmall_8),
                    color = Color.White
                ) {
                    DialogContent(
                        details,
                        viewModel
                    )
                }
            }
        }


        // Cards follow the order of viewModel.list. An empty list leaves only the heading on
        // screen.
        viewModel.list.forEach { storageLocation ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Padding.paddingSmall_8),
                shape = RoundedCornerShape(5.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                Column(
                    modifier = Modifier.padding(all = Padding.paddingMedium_16),
                    verticalArrangement = Arrangement.spacedBy(Padding.paddingSmall_8),
                ) {

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            storageLocation.storageLocation.toString(),
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Black
                            ),
                        )
                        // The weighted spacer takes all free width, which pushes the scan status
                        // to the right edge of the row.
                        Spacer(modifier = Modifier.weight(1f))

                        // Whether this card's storage location is in the scanned set decides what
                        // is drawn. If it is, the card shows a check mark and a label. If not, it
                        // shows the tappable Scan pill, so a scanned card offers no scan button
                        // here.
                        if (viewModel.scanned.contains(storageLocation.storageLocation)) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(1.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    imageVector = Icons.Default.CheckCircle,
                                    contentDescription = "drawable_icons",
                                    modifier = Modifier.size(18.dp),
                                    tint = Color(0xFF1FB97F),
                                )

                                Text(
                                    text = "Scanned",
                                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp),
                                )
                            }
                        } else {
                            // The order of the modifiers matters. The shadow comes first, so it is
                            // drawn outside the background. clickable comes before padding, so the
                            // padded area is tappable too. RoundedCornerShape(50) uses 50 percent
                            // corners, which gives a pill shape.
                            Row(
                                modifier = Modifier
                                    .shadow(8.dp, shape = RoundedCornerShape(50))
                                    .clickable {
                                        // The scan applies to the card that was tapped.
                                        ScanStorageLocationAction(storageLocation, viewModel)()
                                    }
                                    .background(
                                        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
                                        shape = RoundedCornerShape(50)
                                    )
                                    .padding(
                                        horizontal = Padding.paddingMedium_12,
                                        vertical = Padding.paddingSmall_8
                                    ),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    "Scan".uppercase(),
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    style = MaterialTheme.typography.bodySmall.copy(
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Black
                                    ),
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Icon(
                                    imageVector = Icons.Default.QrCodeScanner,
                                    contentDescription = "drawable_icons",
                                    modifier = Modifier.size(14.dp),
                                    tint = MaterialTheme.colorScheme.onPrimary,
                                )
                            }
                        }
                    }
                    // Weights of 3 and 7 split the row into 30 percent for the label and 70
                    // percent for the value.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            "Order#",
                            modifier = Modifier.weight(3f),
                            color = Color.Gray,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        Text(
                            storageLocation.referenceNumber,
                            modifier = Modifier.weight(7f),
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            "Pack Count",
                            modifier = Modifier.weight(3f),
                            color = Color.Gray,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        // A null pack list shows 0. For example, a list with three packs shows 3.
                        Text(
                            (storageLocation.packs?.size ?: 0).toString(),
                            modifier = Modifier.weight(7f),
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "Piece Count",
                            modifier = Modifier.weight(3f),
                            color = Color.Gray,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        // The piece row splits 3, 2 and 5, so its label keeps the same 30 percent
                        // column as the rows above. The count takes 20 percent and the View
                        // Details button the remaining 50 percent.
                        Text(
                            (storageLocation.pieces?.size ?: 0).toString(),
                            modifier = Modifier.weight(2f),
                            style = MaterialTheme.typography.labelMedium,
                        )
                        // Storing this card's order as currentDetailsToShow is what opens the
                        // details dialog drawn earlier in the column.
                        ViewDetailsButton(modifier = Modifier.weight(5f),
                            onClick = { viewModel.currentDetailsToShow.value = storageLocation })
                    }
                }
            }
        }
    }
}

/**
 * clickable comes before padding, so the padded area is tappable too. Arrangement.Absolute.Right
 * keeps the icon and text at the right edge whatever the layout direction.
 */
@Composable
private fun ViewDetailsButton(modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier.clickable { onClick() }
            .padding(horizontal = Padding.paddingMedium_12),
        horizontalArrangement = Arrangement.Absolute.Right,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.list_details),
            contentDescription = "drawable_icons",
            tint = Color.fromHex("#2874F0")
        )
        Spacer(Modifier.width(2.dp))
        Text(
            text = "View Details",
            color = Color.fromHex("#2874F0"),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * The title is read from the flow communicator's current step, not from the view model.
 */
@Composable
internal fun AppBar(
    viewModel: CompletePickupV2ViewModel = koinViewModel(),
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current
) {
    val step = flowCommunicator.appFlowStep.value
    val ui = step?.ui
    // The title falls back to a dash when there is no step, when the step has no Ui, or when its
    // Ui is not CompletePickupV2UseCase.Ui. For example, a step with a null ui shows "-".
    val title = (ui as? CompletePickupV2UseCase.Ui)?.title ?: "-"

    StepTopAppBar(title = title)
}

/**
 * The positive button calls onCompletePickupSwipe, and whether it is enabled is read from the view
 * model's isPositiveButtonEnabled each time this composes.
 */
@Composable
internal fun ActionButtons(viewModel: CompletePickupV2ViewModel = koinViewModel()) {
    StepActionButtons(
        onPositiveButtonClick = { viewModel.onCompletePickupSwipe() },
        isNextButtonEnable = viewModel.isPositiveButtonEnabled.value
    )
}

/** The tapped order's details, with a scan of its storage location and a close button. */
@Composable
private fun DialogContent(details: FetchCurrentOrdersUseCase.OrderData, viewModel: CompletePickupV2ViewModel) {
    // Each optional field is drawn only when it is non-null, so an order with just a reference
    // number shows one line above the buttons.
    Column(modifier = Modifier.padding(Padding.paddingMedium_16)) {
        Text(text = details.referenceNumber, style = MaterialTheme.typography.titleMedium)
        details.description?.let { Text(text = it) }
        details.packReferenceNumber?.let { Text(text = it) }
        details.storageLocation?.let { Text(text = it) }
        // The dialog shows piecesCount, a separate field from the pieces list whose size the card
        // shows. A value of 4 is drawn as "Pieces: 4".
        details.piecesCount?.let { Text(text = "Pieces: $it") }
        Row {
            // The Scan button uses the same kind of action as the card's pill, built here from the
            // dialog's order and passed as onClick rather than being called directly. The close
            // button uses ClearDetailsAction with the same view model.
            TextButton(onClick = ScanStorageLocationAction(details, viewModel)) { Text(text = "Scan") }
            TextButton(onClick = ClearDetailsAction(viewModel)) { Text(text = StringResources.close) }
        }
    }
}
