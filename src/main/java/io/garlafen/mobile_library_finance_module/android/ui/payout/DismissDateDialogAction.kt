/*
 * Hides the date dialog by clearing its shared visibility flag.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

import androidx.compose.runtime.MutableState

internal class DismissDateDialogAction(private val dialogState: MutableState<Boolean>) : () -> Unit{

    override fun invoke() {
       // The flag is set to false even if the dialog is already hidden.
       dialogState.value = false
    }

}
