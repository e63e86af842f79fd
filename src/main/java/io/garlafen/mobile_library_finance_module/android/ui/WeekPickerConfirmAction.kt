/*
 * Confirm action for a week picker dialog. When invoked, it sends the current calendar and week
 * state, tagged WEEKLY, to setChosenDate and then closes the dialog.
 */
package io.garlafen.mobile_library_finance_module.android.ui

import androidx.compose.runtime.MutableState
import io.garlafen.mobile_library_finance_module.android.ui.payout.DatePickerType
import java.util.Calendar

internal class WeekPickerConfirmAction(
    val setChosenDate: (Calendar, Int, DatePickerType) -> Unit,
    val chosenCalendarState: MutableState<Calendar>,
    val chosenWeek: MutableState<Int>,
    val toggleDialogState: (Boolean) -> Unit
) : () -> Unit {
    /**
     * State values are read when the action is invoked, so the latest selection is sent.
     */
    override fun invoke() {
        setChosenDate(chosenCalendarState.value, chosenWeek.value, DatePickerType.WEEKLY)
        toggleDialogState(false)
    }
}
