/*
 * Fills a lazy row with one box per week of the chosen month. Each box is labelled with its day
 * range and highlighted when it is the chosen week. The row length comes from maxWeeks, which the
 * month and year actions recompute. Each week's days come from getWeekDate for the chosen year,
 * month and 1-based week number. A tap stores the week number in chosenWeek, but only for weeks
 * that are enabled.
 */
package io.garlafen.mobile_library_finance_module.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.BLUE_BG
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.GRAY40
import java.util.Calendar

class WeekListBuilder(
    private val maxWeeks: MutableState<Int>,
    private val chosenYearState: MutableState<Int>,
    private val chosenMonthState: MutableState<Int>,
    private val chosenWeek: MutableState<Int>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // Item indexes start at 0, so with maxWeeks at 5 the boxes are weeks 1 to 5.
        lazyRow.items(maxWeeks.value) { index ->
            val weekNum = index + 1
            // Both values are day numbers in the chosen month. They are compared with today's day
            // and printed with that month's name.
            val (startDate, endDate) = getWeekDate(
                chosenYearState.value,
                chosenMonthState.value,
                weekNum
            )
            // Today's date is read again for each item on every composition, so enabling follows
            // the clock without extra state.
            val now = Calendar.getInstance()
            val currentDay = now.get(Calendar.DAY_OF_MONTH)
            val currentMonth = now.get(Calendar.MONTH)
            // A week is disabled if the chosen month lies in a later year or month than today. It
            // is also disabled if it is the current month and the week starts after today's day.
            // For example, on 10 May the week starting 8 May is enabled, but the one starting 15
            // May is not.
            val currentYear = now.get(Calendar.YEAR)
            // Weeks that start after today are not selectable
            val isEnabled =
                !(currentYear < chosenYearState.value
                        || (currentYear == chosenYearState.value && currentMonth < chosenMonthState.value)
                        || (currentYear == chosenYearState.value && currentMonth == chosenMonthState.value
                        && currentDay < startDate))
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .background(
                        shape = RoundedCornerShape(4.dp),
                        color = when {
                            // Selection is matched by week number only. After a month or year
                            // change, the same number stays highlighted while chosenWeek holds it.
                            chosenWeek.value == weekNum -> {
                                BLUE_BG
                            }

                            else -> Color.White
                        },
                    )
                    .clickable(onClick = {
                        if (isEnabled) {
                            // Disabled boxes stay clickable, but a tap on one leaves the selection
                            // unchanged.
                            chosenWeek.value = weekNum;
                        }
                    })
            ) {
                // A one-day week shows a single date. Otherwise both ends are shown, each followed
                // by the chosen month's name from MONTH_NAME_LIST.
                val label = if (startDate != endDate) {
                    "$startDate ${MONTH_NAME_LIST[chosenMonthState.value]} - $endDate ${MONTH_NAME_LIST[chosenMonthState.value]}"
                } else {
                    "$startDate ${MONTH_NAME_LIST[chosenMonthState.value]}"
                }

                Text(
                    text = label,
                    modifier = Modifier.padding(8.dp),
                    color = when {
                        // The selected check comes first, so a chosen week always gets white text
                        // on the blue background. The gray disabled color applies only to weeks
                        // that are not selected.
                        chosenWeek.value == weekNum -> {
                            Color.White
                        }

                        !isEnabled -> GRAY40
                        else -> Color.Black
                    }
                )
            }
        }
    }
}
