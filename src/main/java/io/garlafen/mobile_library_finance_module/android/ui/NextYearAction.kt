/*
 * Works on the same shared calendar and states as the month actions. It mutates the chosen
 * calendar, then refreshes the year, month and week-count states from it.
 */
package io.garlafen.mobile_library_finance_module.android.ui

import androidx.compose.runtime.MutableState
import java.util.Calendar

/**
 * Steps the chosen date forward one year, capped at maxCalendar's year. A resulting date later
 * than maxCalendar is clamped to maxCalendar.
 */
class NextYearAction(
    private val maxCalendar: Calendar,
    private val chosenCalendarState: MutableState<Calendar>,
    private val chosenYearState: MutableState<Int>,
    private val chosenMonthState: MutableState<Int>,
    private val maxWeeks: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        val maxYear = maxCalendar.get(Calendar.YEAR)
        // At or past the limit year the calendar is left alone, but the states below are still
        // refreshed.
        if (chosenCalendarState.value.get(Calendar.YEAR) < maxYear) {
            chosenCalendarState.value.set(
                Calendar.YEAR,
                chosenCalendarState.value.get(Calendar.YEAR) + 1
            )
            // This check is needed because only the year is bumped. For example, with a limit of
            // 10 March 2024, 20 June 2023 becomes 20 June 2024 and is then clamped to 10 March
            // 2024, which also changes the month.
            if (chosenCalendarState.value.after(maxCalendar)) {
                chosenCalendarState.value.timeInMillis = maxCalendar.timeInMillis
            }
        }
        // The month state is re-read here because clamping may have moved the month.
        chosenYearState.value = chosenCalendarState.value.get(Calendar.YEAR)
        chosenMonthState.value = chosenCalendarState.value.get(Calendar.MONTH)
        maxWeeks.value = getWeekCount(chosenMonthState.value, chosenYearState.value)
    }
}
