/*
 * Moves the shared chosen calendar forward one month but never past maxCalendar's month. It then
 * copies the chosen year and month into their Compose states and recomputes the week count from
 * them.
 */
package io.garlafen.mobile_library_finance_module.android.ui

import androidx.compose.runtime.MutableState
import java.util.Calendar

class NextMonthAction(
    private val maxCalendar: Calendar,
    private val chosenCalendarState: MutableState<Calendar>,
    private val chosenYearState: MutableState<Int>,
    private val chosenMonthState: MutableState<Int>,
    private val maxWeeks: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        val maxMonth = maxCalendar.get(Calendar.MONTH)
        val maxYear = maxCalendar.get(Calendar.YEAR)
        val chosenMonth = chosenCalendarState.value.get(Calendar.MONTH)
        val chosenYear = chosenCalendarState.value.get(Calendar.YEAR)

        when {
            // In the limit year, the date advances only while its month is before the limit month.
            // At the limit month, the date stays where it is.
            maxYear == chosenYear -> {
                if (chosenMonth < maxMonth) {
                    chosenCalendarState.value.add(Calendar.MONTH, 1)
                }
            }

            // In an earlier year, any forward step stays in range. If the chosen year is later
            // than the limit year, no branch matches and the date is left unchanged.
            chosenYear < maxYear -> {
                when {
                    chosenMonth < Calendar.DECEMBER -> {
                        chosenCalendarState.value.add(Calendar.MONTH, 1)
                    }

                    // December rolls over by setting both fields. For example, December 2022
                    // becomes January 2023, and the day of month is kept.
                    chosenMonth == Calendar.DECEMBER -> {
                        chosenCalendarState.value.set(Calendar.MONTH, Calendar.JANUARY)
                        chosenCalendarState.value.set(
                            Calendar.YEAR,
                            chosenCalendarState.value.get(Calendar.YEAR) + 1
                        )
                    }
                }
            }
        }

        // The states are refreshed even when the date did not move. The week count must be
        // computed after the year and month states, because it reads them.
        chosenYearState.value = chosenCalendarState.value.get(Calendar.YEAR)
        chosenMonthState.value = chosenCalendarState.value.get(Calendar.MONTH)
        maxWeeks.value = getWeekCount(chosenMonthState.value, chosenYearState.value)
    }

}
