/*
 * Flips a shared dialog-visibility flag each time it is called, logging a date-picker button click
 * before the flip.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

import androidx.compose.runtime.MutableState
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler

internal class DateDialogToggleAction(private val dialogState: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        FirebaseEventHandler.logButtonClickEvent("date_picker")
        dialogState.value = !dialogState.value
    }

}
