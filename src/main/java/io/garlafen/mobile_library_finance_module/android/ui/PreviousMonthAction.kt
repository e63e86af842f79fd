/*
 * Moves the shared chosen calendar back one month but never before minCalendar's month. It then
 * copies the chosen year and month into their Compose states and recomputes the week count from
 * them.
 */
package io.garlafen.mobile_library_finance_module.android.ui

import androidx.compose.runtime.MutableState
import java.util.Calendar

class PreviousMonthAction(
    private val minCalendar: Calendar,
    private val chosenCalendarState: MutableState<Calendar>,
    private val chosenYearState: MutableState<Int>,
    private val chosenMonthState: MutableState<Int>,
    private val maxWeeks: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        val minMonth = minCalendar.get(Calendar.MONTH)
        val minYear = minCalendar.get(Calendar.YEAR)
        val chosenMonth = chosenCalendarState.value.get(Calendar.MONTH)
        val chosenYear = chosenCalendarState.value.get(Calendar.YEAR)

        when {
            // In the limit year, the date steps back only while its month is after the limit
            // month. At the limit month, the date stays where it is.
            minYear == chosenYear -> {
                if (minMonth < chosenMonth) {
                    chosenCalendarState.value.add(Calendar.MONTH, -1)
                }
            }

            // In a later year, any backward step stays in range. If the chosen year is earlier
            // than the limit year, no branch matches and the date is left unchanged.
            minYear < chosenYear -> {
                when {
                    chosenMonth > Calendar.JANUARY -> {
                        chosenCalendarState.value.add(Calendar.MONTH, -1)
                    }

                    // January rolls back by setting both fields. For example, January 2023 becomes
                    // December 2022, and the day of month is kept.
                    chosenMonth == Calendar.JANUARY -> {
                        chosenCalendarState.value.set(Calendar.MONTH, Calendar.DECEMBER)
                        chosenCalendarState.value.set(
                            Calendar.YEAR,
                            chosenCalendarState.value.get(Calendar.YEAR) - 1
                        )
                    }
                }
            }
        }

        // The week count is computed last because it reads the two states updated just before it.
        chosenYearState.value = chosenCalendarState.value.get(Calendar.YEAR)
        chosenMonthState.value = chosenCalendarState.value.get(Calendar.MONTH)
        maxWeeks.value = getWeekCount(chosenMonthState.value, chosenYearState.value)
    }

}
