/*
 * Builds a payout screen in Jetpack Compose from a view model and navigation controller.
 * PayoutScreenUi seeds the model's calendar from route arguments and reloads the payout whenever
 * the displayed date changes. It hands that date, the dialog flag, the payout and error state and
 * the scaffold state down to the screen content. The lower composables read the model's getters at
 * composition time: a current-payout header with a bar graph, an expandable sub-distribution card
 * whose rows call updateDate, and breakdown cards that expand into a two-column parameter grid.
 * Each expandable card keeps its own remembered open/closed flag, and ChooseDateType shows a week,
 * month or day picker depending on the type the user chooses.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.garlafen.finance.interactors.helpers.withCurrency
import com.garlafen.finance.models.network.Breakdown
import com.garlafen.finance.models.network.Parameter
import com.garlafen.finance.models.network.PayoutData
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler

import io.garlafen.mobile_library_finance_module.R
import io.garlafen.mobile_library_finance_module.android.ui.BarGraph
import io.garlafen.mobile_library_finance_module.android.ui.LaunchMonthPickerDialog
import io.garlafen.mobile_library_finance_module.android.ui.LaunchWeekPicker
import io.garlafen.mobile_library_finance_module.android.ui.TopBar
import io.garlafen.mobile_library_finance_module.android.ui.getDatePickerDialog
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.BORDER
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.GRAY20
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.GRAY60
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.TEXT_BLUE

import java.util.Calendar

import org.koin.androidx.compose.koinViewModel

@Composable
fun PayoutScreenUi(
    model: PayoutScreenViewModel = koinViewModel(),
    navHostController: NavHostController,
    onBackPressed: () -> Unit,
    year: Int = -1,
    month: Int = -1,
    week: Int = -1,
    day: Int = -1,
    type: String = ""
) {
    // Fires once per visit, not on every recomposition.
    LaunchedEffect(Unit) { FirebaseEventHandler.logScreenLoadEvent("Payout Screen Composable") }
    // Runs on every recomposition of this function, not just once, passing the route arguments
    // straight through; their defaults are -1 for the numbers and an empty string for the type.
    model.initCalendar(year, month, week, day, type)
    // Remembers the model's state holders as first seen, so recompositions reuse the same objects,
    // and later reads still go through their current value.
    val payoutState = remember { model.riderPayoutState }
    val errorState = remember { model.errorState }

    val dialogState = remember { mutableStateOf(false) }
    // Seeded once from the model; because it is the key of the effect below and is handed to the
    // content, any write to displayDate.value there re-runs getRiderPayout.
    val displayDate = remember { mutableStateOf(model.getDisplayDate()) }

    // Reload the payout whenever the displayed date changes
    LaunchedEffect(key1 = displayDate.value) { model.getRiderPayout() }

    // Passed into the content so code inside the scaffold body can use the same scaffold state.
    val scaffoldState = rememberScaffoldState()

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopBar(stringResource(R.string.earnings_and_incentive_toolbar_label), onBackPressed)
        },
        content = { innerPadding ->
            Surface(modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)) {
                // PayoutScreenContent returns a composable lambda, which is invoked immediately
                // with the trailing (); it receives the route arguments together with every piece
                // of shared state created above.
                PayoutScreenContent(year, month, week, day, type, displayDate,
                    dialogState, payoutState, errorState, scaffoldState, model, navHostController)()
            }
        }
    )
}

/**
 * Shows a chooser card and, once a period type is picked in it, the matching picker above the
 * card, forwarding the chosen-date and dialog-toggle callbacks to that picker.
 */
@Composable
internal fun ChooseDateType(
    calendar: Calendar,
    toggleDialogState: (Boolean) -> Unit,
    setChosenDate: (Calendar, Int?, DatePickerType) -> Unit
) {
    // Starts at NULL, so no picker appears until DateTypeChooser, which gets this holder itself,
    // writes a type into it.
    val dateTypeState = remember { mutableStateOf(DatePickerType.NULL) }

    when (dateTypeState.value) {
        // Each picker receives the same callbacks, so it reports the chosen date and closes the
        // dialog through the caller, not through this composable.
        DatePickerType.WEEKLY -> LaunchWeekPicker(setChosenDate, toggleDialogState)
        DatePickerType.MONTHLY -> LaunchMonthPickerDialog(
            calendar, setChosenDate, toggleDialogState
        )

        // Unlike the two composable pickers, this one returns an object that has to be shown
        // explicitly, and it is shown once from an effect and dismissed when it leaves.
        DatePickerType.DAILY -> {
            val dialog = getDatePickerDialog(calendar, setChosenDate, toggleDialogState)
            DisposableEffect(Unit) {
                dialog.show()
                onDispose { dialog.dismiss() }
            }
        }

        // NULL and any other value draw no picker, leaving only the chooser card below.
        DatePickerType.NULL -> {}
        else -> {}
    }

    // Drawn in every branch, so the chooser stays on screen while a picker is open.
    Surface(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(), shape = RoundedCornerShape(8.dp), color = Color.White
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Card(modifier = Modifier.fillMaxWidth(), elevation = 8.dp) {
                DateTypeChooser(dateTypeState)
            }
        }
    }
}

@Composable
internal fun PayoutViewScreen(
    model: PayoutScreenViewModel,
    controller: NavHostController,
    dialogState: Boolean,
) {
    // Nothing is drawn until the model holds a payout; a null value makes the whole list
    // disappear.
    model.riderPayoutState.value ?: return

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The list has a single item; PayoutViewScreenItem returns a lambda that is invoked with
        // this item's scope as its argument.
        item { PayoutViewScreenItem(model, controller)(this) }
    }
}


@Composable
fun SubDistributionHeadingUi(viewModel: PayoutScreenViewModel, navHostController: NavHostController) {
    // The pair supplies the card title as first and an optional subtitle as second.
    val userData = viewModel.getSubDistributionHeadings()
    val list = viewModel.getSubDistributionList()

    // The card is skipped entirely when the title is blank or there are no rows to expand into, so
    // a visible card always has rows behind it.
    val cardVisible = userData.first.isNotBlank() && list.isNotEmpty()
    if (!cardVisible) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Per-card expand flag, false at first, flipped by each click on the card below; it resets
        // if the card leaves composition, for example when the early return above hides it.
        val clickState = remember { mutableStateOf(false) }
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .clickable { clickState.value = !clickState.value },
            elevation = 8.dp
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(12.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = userData.first,
                            modifier = Modifier
                                .padding(bottom = 8.dp),
                            color = GRAY20,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )

                        if (userData.second.isNotBlank()) {
                            Text(text = userData.second, color = GRAY60, fontSize = 12.sp)
                        }
                    }
                    Row(
                        modifier = Modifier.padding(16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The arrow points up while expanded and down while collapsed.
                        val icon = if (clickState.value) R.drawable.collapse_up_icon else R.drawable.drop_down_icon
                        Icon(
                            painter = painterResource(id = icon),
                            contentDescription = "drop_down_icon",
                            modifier = Modifier
                                .width(8.dp)
                                .height(8.dp)
                        )
                    }
                }
                println("clickState : ${clickState.value}")
                // When expanded, the list composable fetches the rows again itself, and each row
                // can hide itself if its label or amount is blank.
                if (clickState.value) {
                    Divider(
                        modifier = Modifier
                            .padding(12.dp)
                    )
                    SubDistributionListUi(viewModel, navHostController)
                }
            }
        }
    }
}

@Composable
fun SubDistributionListUi(viewModel: PayoutScreenViewModel, navHostController: NavHostController) {
    // Re-reads the list instead of taking it as a parameter, so it can also be used outside the
    // heading card; an empty list draws nothing.
    val list = viewModel.getSubDistributionList()
    if (list.isEmpty()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click lambda takes no parameter, so it refers to the row's PayoutData; the clicked
        // item goes with the navigation controller to updateDate.
        list.forEach {
            SubDistributionItemUi(
                Modifier.clickable {
                    viewModel.updateDate(it, navHostController)
                }, it)
        }
    }
}

@Composable
fun SubDistributionItemUi(modifier: Modifier = Modifier, payoutData: PayoutData) {
    // Rows with a missing or blank label or amount are dropped, and this check is what keeps the
    // two !! operators below from throwing.
    val cardVisibility = !payoutData.label.isNullOrBlank() && !payoutData.totalAmount.isNullOrBlank()
    if (!cardVisibility) return


    // The caller's modifier, which carries the click handler, comes before the padding, so the
    // clickable area includes the padding, while the white background fills only the padded
    // interior.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 18.dp, top = 6.dp, end = 18.dp, bottom = 12.dp)
            .background(Color.White),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = payoutData.label!!,
            color = GRAY20,
            fontSize = 14.sp,
        )
        Text(
            text = payoutData.totalAmount!!.withCurrency(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
fun CurrentPayoutDetailsUi(viewModel: PayoutScreenViewModel) {
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val currentPayoutText = viewModel.getCurrentPayoutText()
            val currentPayoutAmount = viewModel.getCurrentPayoutAmount()

            // The header row and its divider appear only when both the text and the amount are
            // non-blank, but the bar graph below is drawn in either case.
            val cardVisibility = currentPayoutText.isNotBlank() && currentPayoutAmount.isNotBlank()

            if (cardVisibility) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = currentPayoutText,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontSize = 16.sp
                    )
                    Text(text = currentPayoutAmount, color = TEXT_BLUE, fontSize = 28.sp)
                }
                Divider()
            }

            // The axis label depends on the chosen period: a monthly view is plotted in weeks, a
            // weekly view in days, and any other type, including daily, gets an empty label.
            val label = when (viewModel.chosenDatePickerType) {
                DatePickerType.MONTHLY -> stringResource(R.string.weeks_label)
                DatePickerType.WEEKLY -> stringResource(R.string.days_label)
                else -> ""
            }

            BarGraph(
                viewModel.getGraphDistributionList(),
                Modifier
                    .fillMaxWidth()
                    .height(350.dp)
                    .padding(16.dp), label
            )
        }

    }
}

@Composable
fun BreakDownListUi(list: List<Breakdown>) {
    // An empty breakdown list adds no padded column at all.
    if (list.isEmpty()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list.forEach {
            HeadingCardUi(it)
        }
    }
}

@Composable
fun HeadingCardUi(breakdown: Breakdown) {
    // Breakdowns missing a display name or payout are dropped, which keeps the !! uses further
    // down from throwing.
    val cardVisibility = !breakdown.displayName.isNullOrBlank() && !breakdown.payout.isNullOrBlank()
    if (!cardVisibility) return

    // Called after the early return, so a hidden breakdown never creates this flag.
    val clickState = remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .clickable { clickState.value = !clickState.value },
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(12.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = breakdown.displayName!!,
                        modifier = Modifier
                            .padding(bottom = 8.dp),
                        color = GRAY20,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    val category = breakdown.category
                    if (!category.isNullOrBlank()) {
                        Text(text = category, color = GRAY60, fontSize = 12.sp)
                    }

                }
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = breakdown.payout!!.withCurrency(),
                        modifier = Modifier.padding(end = 8.dp),
                        color = TEXT_BLUE,
                        fontSize = 22.sp
                    )
                    val painter = if (clickState.value) {
                        painterResource(id = R.drawable.collapse_up_icon)
                    } else {
                        painterResource(id = R.drawable.drop_down_icon)
                    }
                    // The arrow appears only when there are parameters, yet the card stays
                    // clickable; expanding a card with none shows a divider and an empty grid.
                    if (!breakdown.parameters.isNullOrEmpty()) {
                        Icon(
                            painter = painter,
                            contentDescription = "drop_down_icon",
                            modifier = Modifier
                                .width(8.dp)
                                .height(8.dp)
                        )
                    }
                }
            }
            println("clickState : ${clickState.value}")
            if (clickState.value) {
                Divider(
                    modifier = Modifier
                        .padding(12.dp)
                )
                // Passes the nullable list as is; the grid returns early for both null and empty.
                HeadingDataCardListUi(breakdown.parameters)
            }
        }
    }
}

@Composable
fun HeadingDataCardListUi(list: List<Parameter>?) {
    // A null list and an empty list both draw nothing.
    list ?: return
    if (list.isEmpty()) return
    // Two parameters per row, rounding up for an odd count
    val noOfRows = list.size / 2 + if (list.size.div(2.0) == (list.size.div(2)).toDouble()) 0 else 1
    // One running index is shared by every row and both slots in each row, walking the list in
    // order. With 5 parameters, noOfRows is 5/2 = 2 plus 1, because 2.5 differs from 2.0, giving
    // 3. Rows 1 and 2 take indices 0-3, and row 3 takes only index 4, because the bounds check
    // skips its second slot.
    var index = 0
    // Holds the result of the most recent cell call, so the divider decision for a row follows the
    // last cell drawn in it.
    var drawDivider = false
    (1..noOfRows).forEach { row ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                (1..2).forEach { _ ->
                    if (index < list.size) {
                        // A hidden parameter still uses up its index and slot, so a row can show
                        // one cell or none.
                        drawDivider = HeadingDataCardUi(list[index])
                        index++
                    }
                }
            }
            // Dividers go between rows, never after the last one, and only when the row's last
            // attempted cell was actually drawn.
            if (row < noOfRows && drawDivider) {
                Divider(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
                    color = BORDER
                )
            }
        }
    }
}

@Composable
fun HeadingDataCardUi(data: Parameter): Boolean {
    // A null showOnApp counts as shown; only an explicit false hides the cell, together with a
    // blank or missing name or value.
    val cardVisibility = !data.name.isNullOrBlank() && !data.value.isNullOrBlank() && data.showOnApp != false
    // The returned flag tells the grid whether anything was drawn, and the grid uses it to decide
    // whether to place a divider.
    if (!cardVisibility) return false

    // Asks for half of the width it is offered, so cells in a grid row sit side by side, with the
    // value shown above the name.
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(start = 16.dp, top = 24.dp, end = 24.dp, bottom = 24.dp)
            .fillMaxWidth(0.5f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(data.value!!, modifier = Modifier.padding(bottom = 8.dp), color = TEXT_BLUE, fontSize = 24.sp)
        Text(data.name!!, color = Color.Black, fontSize = 14.sp)
    }
    return true
}

@Preview(showSystemUi = true, device = Devices.PIXEL_4)
@Composable
fun Preview() {

}
