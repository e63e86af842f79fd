/*
 * Records the date the user picked from the picker onto the payout view model, then refreshes the
 * shown date text and logs it.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

import androidx.compose.runtime.MutableState
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import java.util.Calendar

internal class DateChosenHandler(private val viewModel: PayoutScreenViewModel, private val displayDate: MutableState<String> ) :
    (Calendar, Int?, DatePickerType) -> Unit {


    override fun invoke(calendar: Calendar, integer: Int?, datePickerType: DatePickerType) {
        viewModel.chosenDatePickerType = datePickerType
        viewModel.chosenWeek = integer
        viewModel.calendarInstance = calendar
        // The display text is read only after the picker type, week and calendar have been stored
        // on the view model.
        displayDate.value = viewModel.getDisplayDate()
        // This logs the text that was just assigned, not the raw calendar.
        FirebaseEventHandler.logFunctionEvent("onDateChosen", mapOf("date" to displayDate.value))
    }
}
