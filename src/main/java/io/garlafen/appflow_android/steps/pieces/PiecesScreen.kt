/*
 * Renders the pieces step as a Compose screen with a header, a scrolling list of piece cards, and
 * two dialogs: one for quantity and one for a reference image. PiecesScreen starts the step by
 * calling viewModel.onAppear, then listens to the flow communicator's transientResult for as long
 * as the lifecycle owner stays the same. Each composable gets PiecesViewModel through
 * koinViewModel. Within one view model store owner that gives a single instance, which is how the
 * header, the rows and the dialogs share state. Clicks are handed to action objects built from the
 * view model and the flow communicator, and state flags on the view model decide which dialog is
 * composed.
 */
package io.garlafen.appflow_android.steps.pieces

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.LifecycleOwner
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.theme.checkboxColors
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import io.garlafen.common_ui_and_utils_android.ui.ActionButton
import io.garlafen.common_ui_and_utils_android.ui.ActionButtonWithIcon
import io.garlafen.common_ui_and_utils_android.ui.SimpleImageDialog
import io.garlafen.common_ui_and_utils_android.ui.Size
import io.garlafen.mobileapp.MR
import io.garlafen.mobileapp.interactor.model.PieceObject
import org.koin.androidx.compose.koinViewModel

@Composable
fun PiecesScreen(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: PiecesViewModel = koinViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    userState: UserState = LocalUserStateController.current,
) {

    // Keyed on the lifecycle owner, so this runs once per owner, not on every recomposition.
    // onAppear runs before the transient-result observer is attached; onDispose removes it.
    DisposableEffect(lifecycleOwner) {
        viewModel.onAppear(flowCommunicator, userState)
        // The observer is kept in a val so that onDispose removes the exact instance that was
        // registered.
        val observer = PiecesResultObserver(viewModel)
        // transientResult can be null; the safe call then attaches nothing, and the matching
        // removal in onDispose does nothing either.
        flowCommunicator.transientResult?.observe(lifecycleOwner, observer)
        onDispose { flowCommunicator.transientResult?.removeObserver(observer) }
    }

    Scaffold(topBar = {
        StepTopAppBar(
            title = StringResources.StringResources(flowCommunicator.appFlowStep.value?.ui.let {
                when (it) {
                    is PiecesUseCase.Ui -> {
                        it.title
                    }

                    else -> null
                }
            } ?: StringResources.task_details),
            isScanButtonVisible = viewModel.isScanButtonVisible.value,
            onScannerButtonClick = BarCodeSearchAction(viewModel, flowCommunicator),
            onBackPress = BackPressAction(flowCommunicator)
        )
    }, bottomBar = {
    }, snackbarHost = {
        SnackbarHost(userState.snackBarHostState)
    }) {
        // padding(it) applies the Scaffold's inner padding, so the header and the list start below
        // the top app bar.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(it)
                .background(ScreenColor.screenBackgroundColor)
        ) {

            HeaderData()

            // weight(1f) gives the list all the height the header leaves, which keeps the header
            // fixed while the rows scroll.
            LazyColumn(Modifier.weight(1f)) {
                // The value built from the view model is called with this LazyListScope as its
                // receiver, so the rows are emitted inside the list.
                PiecesLazyContent(viewModel)(this)
            }

            // The popup is composed only while this flag holds. Closing it drops its remembered
            // state, so each opening reads the selected piece again.
            if (viewModel.isQantityPopupShowing.value) {
                QuantityPopup()
            }

            // The state holds an image URL rather than a boolean. Any non-blank value opens the
            // dialog and passes that same URL to it.
            if (viewModel.isReferenceImageModalVisible.value.isNotBlank()) {
                SimpleImageDialog(onDismissRequest = ReferenceImageDismissAction(viewModel), imageUrlToRender = viewModel.isReferenceImageModalVisible.value)
            }
        }
    }
}

/**
 * Draws a success and a fail button that each send a PiecesUseCase input with
 * StepStatus.intermediate through intermediateInput. Success sends Next, and fail is wired to
 * onSkipButtonClick and sends Skip. If intermediateInput is null, both clicks do nothing.
 */
@Composable
private fun ActionButtons(flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current) {
    StepActionButtons(positiveButtonText = StringResources.success,
        positiveButtonBackgroundColor = colorResource(MR.colors.delivered_button.resourceId),
        secondaryButtonText = StringResources.fail,
        secondaryButtonBackgroundColor = Color.Red,
        onPositiveButtonClick = {
            flowCommunicator.intermediateInput?.invoke(StepStatus.intermediate, PiecesUseCase.InputType.Next)
        },
        onSkipButtonClick = {
            flowCommunicator.intermediateInput?.invoke(StepStatus.intermediate, PiecesUseCase.InputType.Skip)
        }
    )
}

/**
 * Shows a quantity dialog for the piece held in viewModel.quantityPopupItem, as a count over that
 * piece's total, with a confirm button. The confirm handler receives the mutable counter itself,
 * so it reads the value current at click time.
 */
@Composable
private fun QuantityPopup(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: PiecesViewModel = koinViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // The counter starts at 0 and is filled in by the effect below after the first composition, so
    // the first frame can show 0.
    val quanity = remember { mutableIntStateOf(0) }

    // remember has no key, so the item is captured once when the dialog enters composition, and
    // later changes to quantityPopupItem while it is open are not picked up.
    val piece  =  remember { viewModel.quantityPopupItem.value }

    // Keyed on the lifecycle owner, so this runs once per showing of the popup. A null piece
    // leaves the counter at 0.
    LaunchedEffect(lifecycleOwner) {
        piece?.let {
            quanity.value = it.quantityNo
        }
    }

    // A tap outside the dialog or a back press calls dismissQuantityPopup; the visibility flag in
    // PiecesScreen then decides whether the dialog stays composed.
    Dialog(onDismissRequest = { viewModel.dismissQuantityPopup() }) {

        Card(
            Modifier
                .fillMaxWidth()
                .background(Color.Gray),
            RoundedCornerShape(2.dp)
        ) {
            // With quantityNo 3 and totalQuantityNo 5 this reads label_qty followed by ": 3/5".
            // With no piece it reads ": 0/0".
            Text(
                text = "${StringResources.label_qty}: ${quanity.intValue}/${piece?.totalQuantityNo ?: 0}",
                modifier = Modifier.padding(io.garlafen.appflow_android.theme.Size.sizeMedium_16)
            )
            ActionButton(
                color = colorResource(MR.colors.delivered_button.resourceId),
                text = StringResources.success,
                onClick = QuantityConfirmAction(piece, quanity, viewModel, flowCommunicator),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Draws the fail and success buttons side by side, each shown only when its view model flag is
 * set. Each visible button has weight 1f, so two buttons split the row equally and a single one
 * fills it.
 */
@Composable
internal fun PiecesActionButtons(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: PiecesViewModel = koinViewModel()
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(Size.extraSmall),
        modifier = Modifier
            .background(Color.White)
            .padding(io.garlafen.appflow_android.theme.Size.sizeMedium_8)
            .fillMaxWidth()
    ) {
        if (viewModel.isFailVisible) {
            ActionButton(
                color = Color.Red,
                text = if (viewModel.task.value?.isDelivery() == true) StringResources.undelivered else StringResources.fail,
                onClick = {
                    viewModel.onFailedClick(flowCommunicator)
                },
                modifier = Modifier.weight(1f)
            )
        }
        if (viewModel.isSuccessVisible) {
            ActionButton(
                color = colorResource(MR.colors.delivered_button.resourceId),
                text = if (viewModel.task.value?.isDelivery() == true) StringResources.delivered else StringResources.success,
                onClick = {
                    viewModel.onSuccessClick(flowCommunicator)
                },
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Draws one card for a piece. It shows the piece's reference, its quantity with an edit control,
 * the COD amount, a status chip, a description and a reference image button, each part depending
 * on the view model's flags and on which piece fields are non-null.
 */
@Composable
fun PieceItem(
    index: Int,
    referenceNumber: String,
    piece: PieceObject,
    viewModel: PiecesViewModel = koinViewModel(),
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current
) {

    // merge lets the labelMedium values replace those of the ambient text style, and every text in
    // the card uses the result.
    val typography = LocalTextStyle.current.merge(MaterialTheme.typography.labelMedium)

    Card(
        colors = CardDefaults.cardColors(
            containerColor = Colors.primaryColor, contentColor = Colors.black
        ),
        shape = RoundedCornerShape(size = Padding.paddingSmall_8),

        elevation = CardDefaults.elevatedCardElevation(Padding.paddingSmall_4,
            Padding.paddingExtraSmall_1),
        modifier = Modifier
            .padding(horizontal = io.garlafen.appflow_android.theme.Size.sizeMedium_8).padding(top = io.garlafen.appflow_android.theme.Size.sizeMedium_8)

    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(io.garlafen.appflow_android.theme.Size.sizeMedium_16)
        ) {

            // The checkbox appears only when isReadOnly holds false.
            if (viewModel.isReadOnly.value == false) {
                // ToggleableState(Boolean) maps true to On and false to Off, and a null
                // checkedState shows as Indeterminate.
                TriStateCheckbox(state = piece.checkedState?.let { ToggleableState(it) }
                    ?: ToggleableState.Indeterminate, onClick = PieceCheckAction(viewModel, flowCommunicator, piece),
                    colors = MaterialTheme.colorScheme.checkboxColors)
            }

            Column {

                // The reference falls back from reference_number to hu_number and then to "-", so
                // the line is never blank.
                Text(
                    text = "${StringResources.label_piece_reference}: ${piece.reference_number ?: piece.hu_number ?: "-"}",
                    style = typography
                )

                // The quantity row and its edit control appear only when
                // shouldUseHusForDeliveryUseCase holds false.
                if (viewModel.shouldUseHusForDeliveryUseCase.value == false) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {

                        Text(
                            text = "${StringResources.label_qty}: ${piece.quantityNo}/${piece.totalQuantityNo}",
                            style = typography
                        )

                        Spacer(modifier = Modifier.width(io.garlafen.appflow_android.theme.Size.sizeMedium_16))
                        // The edit control follows the same read-only rule as the checkbox, so a
                        // read-only step shows the quantity without any way to change it.
                        if (viewModel.isReadOnly.value == false) {
                            EditButton(onClick = PieceQuantityAction(viewModel, piece))
                        }
                    }
                }

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The COD text appears only for a non-null amount, while the spacer after it
                    // is always drawn.
                    piece.cod_amount?.let {
                        Text(
                            text = "${StringResources.label_cod_amount}: $it",
                            style = typography
                        )
                    }
                    Spacer(modifier = Modifier.width(io.garlafen.appflow_android.theme.Size.sizeLarge_24))

                    // The chip is drawn only when a status exists; inside it, orEmpty() keeps the
                    // text non-null.
                    piece.status?.let {
                        Surface(
                            shape = RoundedCornerShape(size = Size.large), color = Color.Black
                        ) {
                            Text(text = piece.status.orEmpty(), color = Color.White)
                        }
                    }
                }

                piece.description?.let {
                    Text(
                        text = "${StringResources.label_description}: ${it}",
                        style = typography
                    )
                }

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Spacer(modifier = Modifier.width(io.garlafen.appflow_android.theme.Size.sizeMedium_16))

                    // The button appears only when the piece has a reference image URL, and its
                    // click is handled by PieceReferenceImageAction.
                    piece.reference_image_url?.let {
                        ActionButtonWithIcon(icon = Icons.Default.Image, text = StringResources.label_reference_image, onClick = PieceReferenceImageAction(viewModel, piece))
                    }

                }
            }
        }
    }
}

/**
 * The whole row is the click target, so a tap on either the icon or the label triggers onClick;
 * both are tinted with color, which defaults to the accent color.
 */
@Composable
private fun EditButton(color: Color = Colors.accentColor, onClick: () -> Unit) {
    val typography = LocalTextStyle.current.merge(MaterialTheme.typography.labelMedium)

    Row(Modifier.clickable(onClick = onClick), Arrangement.Start, Alignment.CenterVertically) {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = StringResources.edit,
            modifier = Modifier.size(Size.medium),
            tint = color
        )

        Spacer(modifier = Modifier.width(io.garlafen.appflow_android.theme.Size.sizeSmall_4))

        Text(text = StringResources.edit, color = color, style = typography)
    }
}

/**
 * Draws the list header: the parent reference label with the selected quantity on the same line,
 * and the reference number underneath only when it is non-null.
 */
@Composable
private fun HeaderData(viewModel: PiecesViewModel = koinViewModel()) {

    val typography = LocalTextStyle.current.merge(MaterialTheme.typography.labelMedium)

    Column(
        Modifier.padding(io.garlafen.appflow_android.theme.Size.sizeMedium_16),
        Arrangement.Top,
        Alignment.Start
    ) {

        Row(Modifier, Arrangement.Start, Alignment.Top) {
            // weight(1f) lets the label take the free width, which pushes the quantity text to the
            // end of the row.
            Text(
                text = StringResources.parent_reference_number,
                modifier = Modifier.weight(1f),
                style = typography
            )

            Spacer(modifier = Modifier.width(io.garlafen.appflow_android.theme.Size.sizeMedium_16))

            Text(text = "${StringResources.quantity}: ${viewModel.selectedQuantity}", style = typography)
        }

        viewModel.referenceNumber?.let { Text(text = it, style = typography) }
    }
}
