/*
 * Draws a row of three tappable labels (daily, weekly, monthly) that read and write one shared
 * picker-type state. Tapping a label stores its type and logs it. The two private helpers compare
 * each label's type with the current state to pick its text and border colours. Because the
 * colours read the state's value during composition, changing the state redraws all three labels.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import io.garlafen.mobile_library_finance_module.R
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.BORDER
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.TEXT_BLUE

/**
 * The caller owns the state and can read the chosen type from it.
 */
@Composable
fun DateTypeChooser(dateType: MutableState<DatePickerType>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With the state set to WEEKLY, this label resolves to black text with a BORDER
            // outline, while the weekly label turns TEXT_BLUE.
            Text(
                text = stringResource(id = R.string.daily_label),
                modifier = Modifier
                    .border(2.dp, getDateTypeBorderColor(dateType, DatePickerType.DAILY))
                    .padding(horizontal = 16.dp, vertical = 6.dp)
                    .clickable {
                        dateType.value = DatePickerType.DAILY
                        // The assignment runs first, so the logged name is the type just chosen,
                        // here "DAILY".
                        FirebaseEventHandler.logButtonClickEvent(dateType.value.name)
                    },
                color = getDateTypeColor(dateType, DatePickerType.DAILY)
            )

            // This label's border is drawn 1.dp wide, while the other two use 2.dp.
            Text(
                text = stringResource(id = R.string.weekly_label),
                modifier = Modifier
                    .border(1.dp, getDateTypeBorderColor(dateType, DatePickerType.WEEKLY))
                    .padding(horizontal = 16.dp, vertical = 6.dp)
                    .clickable {
                        dateType.value = DatePickerType.WEEKLY
                        // Logs "WEEKLY", read back from the state after it was set.
                        FirebaseEventHandler.logButtonClickEvent(dateType.value.name)
                    },
                color = getDateTypeColor(dateType, DatePickerType.WEEKLY)
            )

            Text(
                text = stringResource(id = R.string.monthly_label),
                modifier = Modifier
                    .border(2.dp, getDateTypeBorderColor(dateType, DatePickerType.MONTHLY))
                    .padding(horizontal = 16.dp, vertical = 6.dp)
                    .clickable {
                        dateType.value = DatePickerType.MONTHLY
                        // Logs "MONTHLY", read back from the state after it was set.
                        FirebaseEventHandler.logButtonClickEvent(dateType.value.name)
                    },
                color = getDateTypeColor(dateType, DatePickerType.MONTHLY)
            )
        }
    }
}

/**
 * Returns TEXT_BLUE only for the label whose type matches the current selection. Every other label
 * gets black text.
 */
private fun getDateTypeColor(
    state: MutableState<DatePickerType>,
    type: DatePickerType
) = if (type == state.value) TEXT_BLUE else Color.Black

/**
 * Uses the same match as the text colour, but unmatched labels get the BORDER colour.
 */
private fun getDateTypeBorderColor(
    state: MutableState<DatePickerType>,
    type: DatePickerType
) = if (type == state.value) TEXT_BLUE else BORDER
