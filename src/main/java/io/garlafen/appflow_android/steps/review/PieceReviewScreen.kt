/*
 * Builds the Compose UI for the piece review step, in which each order piece can be kept in full,
 * partly or not at all. PieceReviewScreen links PieceReviewViewModel to the shared
 * AppFlowViewModel and UserState, and places the top bar, the order card and the action buttons in
 * a Scaffold. The table header and the item rows edit each PieceReviewUI's checkedState and
 * currentQty directly, with no call through the view model. checkAll, uncheckAll and
 * handleCheckedState all keep one rule: full originalQty means checked, zero means unchecked, and
 * a null checkedState means a partial quantity (indeterminate).
 */
package io.garlafen.appflow_android.steps.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.BottomArrowIconSuccessButton
import io.garlafen.appflow_android.steps.common.ChipUIData
import io.garlafen.appflow_android.steps.common.ChipView
import io.garlafen.appflow_android.steps.common.IncrementDecrementView
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.theme.CheckBoxColor
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import io.garlafen.mobileapp.MR
import org.koin.androidx.compose.koinViewModel

/**
 * The defaults come from the flow communicator, Koin, the lifecycle owner and the user-state
 * composition locals, so callers normally pass nothing. The effect below runs before any result
 * arrives, so onAppear always sees the step before onResult does.
 */
@Composable
fun PieceReviewScreen(
    model: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: PieceReviewViewModel = koinViewModel(),
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    userState: UserState = LocalUserStateController.current
) {
    // Keyed on owner, so onAppear runs once per lifecycle owner and again only if the owner
    // changes; the result observer is registered against that owner and removed on dispose.
    DisposableEffect(owner) {
        viewModel.onAppear(model, userState)
        // Each emission of transientResult goes to onResult along with the same model and
        // userState that onAppear received.
        val observer = Observer<Any?> {
            viewModel.onResult(it, model, userState)
        }
        // transientResult is nullable. When it is null, no observer is registered and the dispose
        // call below does nothing.
        model.transientResult?.observe(owner, observer)
        onDispose { model.transientResult?.removeObserver(observer) }
    }
    // The top bar title comes from the current step's ui only when that ui is a
    // PieceReviewUseCase.Ui with a non-null title; otherwise it falls back to "Check In".
    Scaffold(
        modifier = Modifier.background(color = Color.White),
        topBar = {
            StepTopAppBar(
                title = StringResources.StringResources((model.appFlowStep.value?.ui as? PieceReviewUseCase.Ui)?.title ?: "Check In"),
                onBackPress = { viewModel.onBackPress(model, it) }
            )
        },
        bottomBar = {
            ActionButtons(
                model = model,
                viewModel = viewModel,
                userState = userState
            )
        },
        snackbarHost = { SnackbarHost(userState.snackBarHostState) },
        content = { paddingValues ->
            if (viewModel.currentOrderDataState.value != null) {
                // The Scaffold's paddingValues are passed down so the card is inset and does not
                // sit under the top and bottom bars.
                ContentView(
                    values = paddingValues,
                    viewModel = viewModel,
                )
            } else {
                // This is shown whenever currentOrderDataState is null, for example before the
                // view model has loaded any order.
                Text(text = "No data to show !")
            }
            if (viewModel.showReasonDialog.value) {
                // The dialog gets the showReasonDialog state object itself rather than its value,
                // so it can close itself. On submit, a ReasonSelectedHandler is built from
                // userState and viewModel and then invoked with the submitted value.
                PieceReasonDialog(
                    reasons = viewModel.reasonList,
                    showDialog = viewModel.showReasonDialog,
                    onSubmit = {
                        ReasonSelectedHandler(userState, viewModel)(it)
                    }
                )
            }
        }
    )
}

/**
 * header is optional and piecesCount is required, but both are checked for blankness. With a null
 * header and a count of "4", only the "Checking in with Customer" caption and "4" appear: the
 * "Order" label, the order text and the "Final pieces to deliver" label are all dropped.
 */
@Composable
fun HeaderDetails(headerDetails: Pair<String?, String>) {
    val (header, piecesCount) = headerDetails
    Column(
        modifier = Modifier
            .padding(16.dp)
            .background(Color.White)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The "Order" label appears only together with the header text shown below, so it
            // never labels an empty value.
            if (!header.isNullOrBlank())
                Text(
                    text = "Order",
                    fontSize = 16.sp,
                    style = TextStyle(
                        color = Color(0xFF000000),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily.SansSerif,
                    )
                )

            // The weighted Spacer takes all free width in the row, which pushes the caption to the
            // right edge whether or not the "Order" label is present.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "Checking in with Customer",
                style = TextStyle(
                    color = Color(0xFF111111),
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 10.sp,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Right
                )
            )
        }

        if (!header.isNullOrBlank()) {
            Text(
                text = header,
                fontSize = 16.sp,
                style = TextStyle(

                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily.SansSerif,
                )
            )
        }
        // An empty or blank count removes the whole second row, including its label.
        if (!piecesCount.isNullOrBlank()) {
            Row(
                modifier = Modifier
                    .padding(top = 18.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The label depends on the header, not on the count. Without a header, the count
                // stands alone at the start of the row.
                if (!header.isNullOrBlank())
                    Text(
                        text = "Final pieces to deliver",
                        modifier = Modifier
                            .padding(end = 8.dp),
                        style = TextStyle(
                            color = Color(0xFF666666),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 12.sp,
                            fontFamily = FontFamily.SansSerif,
                        )
                    )
                Text(
                    text = piecesCount,
                    style = TextStyle(
                        color = Color(0xFF111111),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        lineHeight = 14.sp,
                        fontFamily = FontFamily.SansSerif,
                    )
                )
            }
        }
    }
}

/**
 * Wraps the review content in a white, elevated card on the screen background color. The state,
 * model and owner defaults are read from composition locals, so ContentViewPreview relies on those
 * locals too.
 */
@Composable
private fun ContentView(
    modifier: Modifier = Modifier,
    values: PaddingValues,
    viewModel: PieceReviewViewModel,
    state: UserState = LocalUserStateController.current,
    model: AppFlowViewModel = LocalFlowCommunicator.current,
    owner: LifecycleOwner = LocalLifecycleOwner.current
) {
    Surface(
        modifier = modifier
            .padding(values)
            .background(ScreenColor.screenBackgroundColor)
            .fillMaxWidth()
    ) {
        Card(
            modifier = Modifier
                .padding(16.dp)
                .background(Color.White)
                .fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 8.dp
            )
        ) {
            // PieceReviewCardContent is built from the view model, flow model, user state and
            // lifecycle owner, and the result is invoked with the Card's ColumnScope as its
            // receiver.
            PieceReviewCardContent(viewModel = viewModel, flowCommunicator = model, userState = state, lifecycleOwner = owner)(this)
        }
    }
}

/**
 * Draws nothing at all for an empty list, including no header. Otherwise the first lazy item is
 * the header, followed by one row per piece looked up by index.
 */
@Composable
fun TableView(
    chipUIData: ChipUIData,
    pieces: List<PieceReviewUI>
) {
    if (pieces.isEmpty())
        return
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        item {
            // this is the LazyItemScope of the header item, passed to the invocable that
            // PieceTableHeaderItem returns.
            PieceTableHeaderItem(chipUIData = chipUIData, pieces = pieces)(this)
        }
        items(count = pieces.size, itemContent = { index ->
            PieceTableItems(pieces = pieces)(this, index)
        })
    }
}


/* ------------------------------------------------ Header View ---------------------------------------------- */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TableHeader(chipUIData: ChipUIData, pieces: List<PieceReviewUI>, isEditable: Boolean) {

    // The header state is On when every piece reports isChecked, Off when every piece reports
    // isUnChecked, and Indeterminate otherwise. For an empty list, all() returns true, so the
    // state would be On.
    val isAllPieceChecked = pieces.all { it.isChecked() }
    val currentState = if (isAllPieceChecked) {
        ToggleableState.On
    } else if (pieces.all { it.isUnChecked() }) {
        ToggleableState.Off
    } else {
        ToggleableState.Indeterminate
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = Color(0xFFF5F5F5)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ChipView(
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                text = chipUIData.text,
                outerColor = chipUIData.outerColor,
                innerColor = chipUIData.innerColor,
                textColor = chipUIData.textColor
            )
            Row(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                if (isEditable) {
                    // Turning off minimum interactive size enforcement stops the checkbox from
                    // being padded out to the touch-target minimum, which keeps it aligned with
                    // the row's text.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                        // Clicking when every piece is checked unchecks them all. Clicking from
                        // Off or Indeterminate checks them all, so a mixed selection goes to fully
                        // kept, not to cleared.
                        TriStateCheckbox(
                            state = currentState,
                            onClick = {
                                if (isAllPieceChecked) pieces.uncheckAll() else pieces.checkAll()
                            },
                            modifier = Modifier.testTag("check_all_products"),
                            enabled = true,
                            colors = CheckboxDefaults.colors(CheckBoxColor.blue)
                        )
                    }
                }
                // The weights of 6 here and 4 on "Consented QTY" split the width that remains
                // after the checkbox and the unweighted "QTY" text.
                Text(
                    text = "Product Details",
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(6f),
                    style = TextStyle(
                        color = Color(0xFF111111),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily.SansSerif,
                    )
                )
                // Having no weight, "QTY" sizes to its own text between the two weighted columns,
                // just like the quantity value in ItemView.
                Text(
                    text = "QTY",
                    modifier = Modifier
                        .padding(start = 16.dp),
                    style = TextStyle(
                        color = Color(0xFF000000),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Right
                    )
                )
                // This column heading appears only in editable mode, next to the stepper column
                // that item rows show for pieces that are not locked.
                if (isEditable) {
                    Text(
                        text = "Consented QTY",
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .weight(4f),
                        style = TextStyle(
                            color = Color(0xFF111111),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily.SansSerif,
                            textAlign = TextAlign.Right
                        )
                    )
                }
            }
        }
    }
}

/**
 * A null receiver does nothing. Each piece is set to unchecked with quantity 0, the same pairing
 * that handleCheckedState produces when a quantity reaches zero.
 */
internal fun List<PieceReviewUI>?.uncheckAll() {
    this?.let { pieceList ->
        pieceList.filterNotNull()
            .forEach { pieceObj ->
                pieceObj.checkedState.value = false
                pieceObj.currentQty.intValue = 0
            }
    }
}

/**
 * Each piece returns to its full originalQty and is marked checked. For example, originalQty 5
 * with currentQty 2 becomes 5 and true.
 */
internal fun List<PieceReviewUI>?.checkAll() {
    this?.let { pieceList ->
        pieceList.filterNotNull()
            .forEach { pieceObj ->
                pieceObj.checkedState.value = true
                pieceObj.currentQty.intValue = pieceObj.originalQty
            }
    }
}

/* ------------------------------------------------ Item View ---------------------------------------------- */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ItemView(
    index: Int,
    piece: PieceReviewUI
) {
    // A row has a checkbox, the product text, the current quantity and a stepper. Locked pieces
    // show only the text and the quantity, so they cannot be changed from this row.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        if (!piece.locked) {
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                // A null checkedState means a partial quantity and is drawn as Indeterminate. True
                // and false map to On and Off through ToggleableState(Boolean).
                TriStateCheckbox(
                    state = if (piece.checkedState.value != null)
                        ToggleableState(piece.checkedState.value!!)
                    else
                        ToggleableState.Indeterminate,
                    onClick = {
                        PieceCheckToggle(piece)()
                    },
                    modifier = Modifier.testTag("check_product_${index}"),
                    enabled = true,
                    colors = CheckboxDefaults.colors(CheckBoxColor.blue)
                )
            }
        }
        Text(
            text = piece.productDetail,
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(6f),
            style = TextStyle(
                color = Color(0xFF111111),
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily.SansSerif,
            )
        )
        // Reading intValue during composition makes this text recompose whenever the checkbox
        // handlers or the stepper change the quantity.
        Text(
            text = "${piece.currentQty.intValue}",
            modifier = Modifier
                .padding(start = 16.dp),
            style = TextStyle(
                color = Color(0xFF111111),
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Right
            )
        )
        if (!piece.locked) {
            // The stepper edits the piece's own currentQty state, capped at originalQty. After
            // each step the checked state is recomputed: with originalQty 3, stepping 3 to 2 gives
            // null (indeterminate), and stepping down to 0 gives false.
            IncrementDecrementView(
                modifier = Modifier
                    .testTag("increment_decrement_value")
                    .weight(4f)
                    .padding(start = 16.dp),
                maxValue = piece.originalQty,
                value = piece.currentQty,
                afterIncrement = {
                    handleCheckedState(piece)
                },
                afterDecrement = {
                    handleCheckedState(piece)
                }
            )
        }
    }
}

// Checked when the full quantity is kept, unchecked at zero, indeterminate in between.
private fun handleCheckedState(piece: PieceReviewUI) {
    val currentQty = piece.currentQty.intValue
    // The full-quantity test comes first, so a piece whose originalQty is 0 counts as checked at
    // quantity 0, not unchecked.
    piece.checkedState.value =
        if (currentQty == piece.originalQty)
            true
        else if (currentQty == 0)
            false
        else
            null
}

/* ------------------------------------------- Action Buttons -------------------------------------- */

@Composable
fun ActionButtons(
    model: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: PieceReviewViewModel,
    userState: UserState,
    modifier: Modifier = Modifier.testTag("next_button_tag"),
) {
    // The positive button uses the shared success text and the delivered button color, and it
    // hands control to viewModel.onNext with the flow model and user state.
    StepActionButtons(
        positiveButtonText = StringResources.success,
        positiveButtonBackgroundColor = colorResource(id = MR.colors.delivered_button.resourceId),
        onPositiveButtonClick = {
            viewModel.onNext(model, userState)
        })
}

/**
 * The preview builds PieceReviewViewModel directly instead of through Koin, and shows the content
 * card above a success button.
 */
@Composable
@Preview(showBackground = true)
fun ContentViewPreview() {
    return Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) lets the content fill the Column's free height, which leaves the button at
        // the bottom.
        ContentView(
            modifier = Modifier.weight(1f),
            values = PaddingValues(8.dp),
            viewModel = PieceReviewViewModel(),
        )
        BottomArrowIconSuccessButton(StringResources.success)
    }
}
