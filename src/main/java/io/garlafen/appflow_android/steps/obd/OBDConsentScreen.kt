/*
 * Renders one consent step of the app flow as a Compose screen: a top bar titled from the current
 * flow step, an order card, and one positive action button. OBDConsentScreen starts the
 * OBDViewModel with the flow communicator and user state, then forwards each transient result from
 * the communicator to the view model while the screen is composed. ContentView and its private
 * helpers only read view model state: orderData, getPiecesDisplay and getInstructionList. The card
 * is drawn only while orderData holds a value; otherwise a plain text placeholder appears. The
 * success button hands control back through viewModel.onSuccess with the same communicator.
 */
package io.garlafen.appflow_android.steps.obd

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.garlafen.appflow.domain.model.Instruction
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.steps.obd.OBDConsentUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.ext.fromHex
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import io.garlafen.mobileapp.MR
import org.koin.androidx.compose.koinViewModel

/**
 * Each dependency defaults to a composition local or a Koin view model, so callers can pass their
 * own instances instead.
 */
@Composable
fun OBDConsentScreen(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: OBDViewModel = koinViewModel<OBDViewModel>(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    userState: UserState = LocalUserStateController.current
) {
    // Keyed on lifecycleOwner, so onAppear runs once per owner. The observer is bound to that
    // owner and removed when the screen leaves composition. If transientResult is null, no result
    // observer is registered.
    DisposableEffect(lifecycleOwner) {
        // Running onAppear inside the effect keeps it from firing again on every recomposition. It
        // also runs before the observer is attached, so setup comes before any result handling.
        viewModel.onAppear(flowCommunicator, userState)
        // Every emitted value, null included, goes to onResult together with the current
        // userState.
        val observer = Observer<Any?> {
            viewModel.onResult(it, userState)
        }
        flowCommunicator.transientResult?.observe(lifecycleOwner, observer)
        // The same observer instance is removed here, so results stop reaching this view model
        // once the screen leaves composition or the owner changes.
        onDispose { flowCommunicator.transientResult?.removeObserver(observer) }
    }

    Scaffold(
        modifier = Modifier.background(Color.White),
        topBar = {
            val stepUI = flowCommunicator.appFlowStep.value
            val title = when (val ui = (stepUI as? AppFlowStep)?.ui) {
                is OBDConsentUseCase.Ui -> {
                    // This text is used when the step's UI is OBDConsentUseCase.Ui with a null
                    // title; the else branch covers any other UI type or a missing step.
                    ui.title ?: "Consent for OBD"
                }

                else -> {
                    "Consent for OBD"
                }
            }
            StepTopAppBar(
                title = StringResources.StringResources(title),
                onBackPress = OBDBackPressHandler(flowCommunicator)
            )
        },
        bottomBar = { ActionButtons(viewModel,flowCommunicator) },
        snackbarHost = {
            SnackbarHost(hostState = userState.snackBarHostState)
        },
    ) { paddingValues ->
        if (viewModel.orderData.value != null) {
            // The Scaffold's paddingValues are applied to the card so it is not drawn under the
            // top or bottom bars.
            ContentView(modifier = Modifier, paddingValues = paddingValues, viewModel = viewModel)
        }else{
            Text("No Data available")
        }
    }
}

/**
 * Builds the order card from the view model: an order number line, an items list, a payment mode
 * row and, at the bottom, the instruction box.
 */
@Composable
fun ContentView(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    viewModel: OBDViewModel
) {
    Card(
        modifier = modifier.padding(paddingValues),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
            ),
        elevation = CardDefaults.elevatedCardElevation()
    ) {
        // orderData is read again here, so data stays nullable and every field access below uses a
        // safe call.
        val data = viewModel.orderData.value
        val orderNumber = data?.orderNumber
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            // The order line is left out entirely when orderNumber is null, empty or only
            // whitespace.
            if (!orderNumber.isNullOrBlank()) {
                Text(
                    text = "Order# $orderNumber",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily.SansSerif,
                        fontWeight = FontWeight(500),
                        color = Color(0xFF111111),
                    ),
                    modifier = Modifier.padding(top = 20.dp)
                )
            }

            // weight(1f) makes this block fill the card's leftover height, which pushes the spacer
            // and instruction box to the bottom of the column.
            Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // Items – render multiple chips
                ConstraintTabularView(
                    label = "Items",
                    pair = viewModel.getPiecesDisplay(),
                    showChipUI = true
                )

                // Mode of Payment
                ConstraintTabularView(label = "Mode of Payment", value = data?.codCollectionMode.toString())
            }

            // Instruction card
            Spacer(Modifier.height(16.dp))
            // When getInstructionList returns null or an empty list, InstructionBox emits nothing
            // and only the 16dp spacer remains.
            InstructionBox(viewModel.getInstructionList())
        }
    }
}

/**
 * Draws a rounded, tinted box of instructions, but only when the instruction and its message list
 * are both present.
 */
@Composable
private fun InstructionBox(instruction: Instruction?) {
    val items = instruction?.instructions
    // After this check, items is smart-cast to a non-empty list, so items.size and the lambdas
    // below need no null handling.
    if (instruction != null && !items.isNullOrEmpty()) {
        // Parse color like "#FFF8E1" -> Color(0xFFFFF8E1). Fallback to default.
        val bg = instruction.backgroundColor.let { hex ->
            if (hex.isNullOrBlank()) Colors.instructionBgYellow else Color.fromHex(hexString = hex)
        }
        // The background is drawn before padding, so the tint covers the 8dp padding as well.
        Box(
            modifier = Modifier
                .background(color = bg, shape = RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .padding(8.dp)
        ) {
            LazyColumn(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
            ) {
                // The heading row is added only for a non-blank heading, so message rows then
                // start at the top.
                if (!instruction.heading.isNullOrBlank()) {
                    item {
                        // InstructionHeadingItem(instruction) returns a callable that is invoked
                        // right away with the lazy item scope.
                        InstructionHeadingItem(instruction)(this)
                    }
                }
                // Adds one lazy row per instruction message, passing the list and the row index to
                // InstructionMessageItem.
                this.items(items.size) { index ->
                    InstructionMessageItem(items)(this, index)
                }
            }
        }
    }
}

/**
 * Lays out a label with its value underneath. The value is either a single text or, when
 * showChipUI is true, a list built from pair.first.
 */
@Composable
private fun ConstraintTabularView(
    label: String,
    value: String = "",
    pair: Pair<List<String>, List<String>> = Pair(emptyList(), emptyList()),
    showChipUI: Boolean = false
) {
    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Value sits below the label, aligned to its start
        val constraints = ConstraintSet {
            // These ids must match the layoutId strings given to the children below; if either
            // side is renamed, that child is no longer placed by these constraints.
            val label = createRefFor("label")
            val value = createRefFor("value")

            constrain(label) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }

            constrain(value) {
                // The value sits 8dp below the label and fillToConstraints stretches it from the
                // label's start edge to the parent's end edge.
                top.linkTo(label.bottom, margin = 8.dp)
                start.linkTo(label.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        }

        ConstraintLayout(
            constraintSet = constraints,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Text(
                text = label,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily.SansSerif,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF666666),
                    lineHeight = 12.sp,
                ),
                modifier = Modifier.layoutId("label")
            )

            // With showChipUI false, the value string is shown as a single text, and pair is not
            // read.
            if (showChipUI.not()) {
                Column(
                    modifier = Modifier
                        .layoutId("value")
                        .padding(start = 8.dp)
                ) {
                    Text(
                        text = value,
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = FontFamily.SansSerif,
                            fontWeight = FontWeight(500),
                            color = Color(0xFF111111),
                            lineHeight = 14.sp,
                        ),
                    )
                }
            } else {
                // Only the first list of the pair is rendered, as one text row per entry.
                val chipItems = pair.first
                LazyColumn(
                    modifier = Modifier
                        .layoutId("value")
                        .padding(start = 8.dp)
                ) {
                    items(chipItems) { chip ->
                        Text(text = chip)
                    }
                }
            }
        }
    }
}

/**
 * Shows one success button tinted with the delivered_button color; a tap calls viewModel.onSuccess
 * with the flow communicator.
 */
@Composable
fun ActionButtons(viewModel: OBDViewModel,flowCommunicator: AppFlowViewModel) {
    StepActionButtons(
        positiveButtonText = StringResources.success,
        positiveButtonBackgroundColor = colorResource(MR.colors.delivered_button.resourceId),
        onPositiveButtonClick = {
            viewModel.onSuccess(flowCommunicator)
        }
    )
}

@Preview(showBackground = true)
@Composable
fun OrderCardPreview() {
    MaterialTheme {
        // A null instruction makes InstructionBox emit nothing, so this preview shows only the
        // theme background.
        InstructionBox(null)
    }
}
