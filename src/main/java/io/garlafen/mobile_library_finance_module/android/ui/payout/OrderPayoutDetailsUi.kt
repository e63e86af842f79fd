/*
 * Builds a payout details screen in Jetpack Compose, plus the row and card pieces used to show its
 * figures. The screen passes the date and reference number to the view model, fetches the rider
 * payout in an effect, and hands the view model's state holders to the content inside a scaffold
 * with a title bar. The smaller composables turn breakdown items, parameters, label and value
 * pairs, and an address with a date into rows. Each of them draws nothing when its key input is
 * missing or blank, so callers can pass raw network values without checking them first.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garlafen.finance.models.network.Breakdown
import com.garlafen.finance.models.network.Parameter
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import io.garlafen.mobile_library_finance_module.R
import io.garlafen.mobile_library_finance_module.android.ui.TopBar
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.GRAY20
import org.koin.androidx.compose.koinViewModel

@Composable
fun OrderPayoutDetails(
    viewModel: OrderLevelPayoutViewModel = koinViewModel(),
    onBackPressed: () -> Unit,
    date: String = "", referenceNumber: String = ""
) {

    // This runs once when the screen enters composition, not on every recomposition, so it logs
    // once per screen visit.
    LaunchedEffect(Unit) {
        FirebaseEventHandler.logScreenLoadEvent("OrderPayoutDetails Screen Composable")
    }

    // Runs during composition, so it repeats on every recomposition. It always runs before the
    // fetch below, because effect bodies only start after composition has completed.
    viewModel.initValues(date, referenceNumber)

    // remember keeps the state objects read on the first composition, so later recompositions
    // reuse those same references rather than reading the view model again.
    val payoutDataState = remember { viewModel.riderPayoutState }
    val errorState = remember { viewModel.errorState }
    val scaffoldState = rememberScaffoldState()

    // Keyed on the two inputs, so the payout is fetched once per distinct date and reference pair.
    // Recomposing with the same values does not fetch again.
    LaunchedEffect(date, referenceNumber) {
        viewModel.getRiderPayout()
    }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopBar(viewModel.getTitle()) { onBackPressed() }
        }
    ) { padding ->
        Surface(modifier = Modifier
            .fillMaxSize()
            .padding(padding)) {
           OrderPayoutDetailsContent(viewModel, payoutDataState, errorState, scaffoldState)
        }
    }
}

@Composable
fun PayoutDetailsList(list: List<Breakdown>?, totalAmount: String?) {
    // Both the items and the total are required, so a blank total hides the whole card even when
    // the list has rows.
    if(list.isNullOrEmpty() || totalAmount.isNullOrBlank()) return

    Card(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
            .fillMaxWidth(), elevation = 8.dp
    ) {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // The returned function is applied with this LazyColumn's scope as its receiver, so it
            // adds its items directly to the column.
            PayoutDetailsListContent(list, totalAmount).invoke(this)
        }
    }
}


@Composable
fun OrderEarningDistribution(list: List<Parameter>?) {
    if(list.isNullOrEmpty()) return

    Column(modifier = Modifier.fillMaxWidth()) {
        // A parameter becomes a row only when it has a non-blank name and value and showOnApp is
        // exactly true. For example, name "Tip", value "5", showOnApp null is skipped.
        list.forEach { parameter ->
            val name = parameter.name
            if (!name.isNullOrBlank()) {
                val value = parameter.value
                if (!value.isNullOrBlank() && parameter.showOnApp == true) {
                    ItemValueUi(
                        label = name,
                        value = value
                    )
                }
            }
        }
    }
}


@Composable
fun ItemValueUi(
    @DrawableRes iconRes: Int? = null,
    label: String,
    value: String
) {
    // Returning here emits no Row, so an item with a blank label or value takes up no space and
    // adds no padding.
    if(label.isBlank() || value.isBlank()) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the label side all the width left after the value text is measured. A
        // long label then wraps, and the value stays fully visible at the end.
        Row(
            modifier = Modifier.weight(weight = 1f, fill = true),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only whether iconRes is null is checked here. A non-null value adds a 16dp icon
            // before the label.
            if (iconRes != null) {
                Icon(
                    painter = painterResource(R.drawable.earning_icon),
                    contentDescription = "earning_icon",
                    modifier = Modifier
                        .width(16.dp)
                        .height(16.dp)
                        .padding(end = 4.dp)
                        .align(Alignment.CenterVertically),
                )
            }

            // The 8dp start gap and the 12sp regular text mark this as a detail row.
            // HeadingValueUi uses a bold 16sp label with no extra gap.
            Text(
                text = label,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(weight = 1f, fill = true)
                    .padding(start = 8.dp),
                color = GRAY20,
                fontSize = 12.sp
            )
        }

        Text(
            text = value,
            color = Color(color = 0xFF262626),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Draws the same label and value layout as ItemValueUi, but as a heading: 16dp padding on every
 * side and a bold 16sp label. It also draws nothing when either text is blank.
 */
@Composable
internal fun HeadingValueUi(
    @DrawableRes iconRes: Int? = null,
    label: String,
    value: String
) {
    if(label.isBlank() || value.isBlank()) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(weight = 1f, fill = true),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (iconRes != null) {
                Icon(
                    painter = painterResource(R.drawable.earning_icon),
                    contentDescription = "earning_icon",
                    modifier = Modifier
                        .width(16.dp)
                        .height(16.dp)
                        .padding(end = 4.dp)
                        .align(Alignment.CenterVertically),
                )
            }

            Text(
                text = label,
                modifier = Modifier.align(Alignment.CenterVertically).weight(weight = 1f, fill = true),
                color = GRAY20,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Text(
            text = value,
            color = Color(color = 0xFF262626),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun AddressAndDateRow(
    modifier: Modifier = Modifier,
    address: String,
    date: String,
) {
    // The date is required and the address is optional. With a blank date the row is skipped
    // entirely. With a blank address only the date is shown.
    if(date.isBlank()) return

    Row(
        modifier = modifier
            .wrapContentSize()
            .padding(20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if(!address.isBlank()) {
            // The weighted address group takes the space the date leaves, so a long address wraps
            // beside the date rather than pushing it off the row.
            Row(
                modifier = Modifier.weight(weight = 1f, fill = true),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.location_pin_icon),
                    contentDescription = "location",
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .height(10.dp)
                        .width(10.dp)
                        .align(Alignment.CenterVertically),
                )

                Text(
                    text = address,
                    modifier = Modifier
                        .weight(weight = 1f, fill = true)
                        .align(Alignment.CenterVertically),
                    color = GRAY20,
                    fontSize = 12.sp
                )
            }
        }

        Text(
            text = date,
            color = GRAY20,
            fontSize = 12.sp
        )
    }
}

@Composable
fun PreviewOrderDetails() {
}
