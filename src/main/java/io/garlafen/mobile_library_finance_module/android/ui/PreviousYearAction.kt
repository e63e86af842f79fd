/*
 * Steps the shared chosen calendar back one year while it is still after minCalendar's year. It
 * then refreshes the year, month and week-count states from the calendar.
 */
package io.garlafen.mobile_library_finance_module.android.ui

import androidx.compose.runtime.MutableState
import java.util.Calendar

class PreviousYearAction(
    private val minCalendar: Calendar,
    private val chosenCalendarState: MutableState<Calendar>,
    private val chosenYearState: MutableState<Int>,
    private val chosenMonthState: MutableState<Int>,
    private val maxWeeks: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // Only the year field changes, so the month and day are kept. For example, 15 August 2023
        // becomes 15 August 2022 when the limit year is 2022 or earlier.
        if (minCalendar.get(Calendar.YEAR) < chosenCalendarState.value.get(Calendar.YEAR)) {
            chosenCalendarState.value.set(
                Calendar.YEAR,
                chosenCalendarState.value.get(Calendar.YEAR) - 1
            )
        }
        chosenYearState.value = chosenCalendarState.value.get(Calendar.YEAR)
        chosenMonthState.value = chosenCalendarState.value.get(Calendar.MONTH)
        maxWeeks.value = getWeekCount(chosenMonthState.value, chosenYearState.value)
    }
}
