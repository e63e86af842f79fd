/*
 * Connects a month picker's callbacks to the screen. A selected date becomes a monthly choice with
 * no week, and both selecting and cancelling close the dialog.
 */
package io.garlafen.mobile_library_finance_module.android.ui

import com.dt.composedatepicker.SelectDateListener
import io.garlafen.mobile_library_finance_module.android.ui.payout.DatePickerType
import java.util.Calendar
import java.util.Date

class MonthPickerDateListener(
    private val calendar: Calendar,
    private val setChosenDate: (Calendar, week: Int?, DatePickerType) -> Unit,
    private val toggleDialogState: (Boolean) -> Unit,
) : SelectDateListener {
    override fun onDateSelected(date: Date) {
        // The shared calendar is changed in place, and that same instance is handed to
        // setChosenDate.
        calendar.time = date
        setChosenDate(calendar, null, DatePickerType.MONTHLY)
        toggleDialogState(false)
    }

    override fun onCanceled() {
        toggleDialogState(false)
    }
}
