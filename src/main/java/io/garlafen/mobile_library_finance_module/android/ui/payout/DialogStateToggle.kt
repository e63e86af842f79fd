/*
 * Sets the dialog-visibility flag to a requested value rather than flipping it.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

import androidx.compose.runtime.MutableState
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler

internal class DialogStateToggle(private val dialogState: MutableState<Boolean> ) : (Boolean) -> Unit{
    override fun invoke(isShown: Boolean) {
        // The flag is read here, before the assignment below, so the log holds the previous state.
        FirebaseEventHandler.logFunctionEvent("datePickerToggle", mapOf("dateDialogState" to dialogState.value))
        dialogState.value = isShown
    }

}
