/*
 * Callback that passes an amount, as a String, together with the chosen Reason.
 */
package com.garlafen.dtdc.riderapp.interfaces

import com.garlafen.dtdc.riderapp.models.Reason

interface TsgDialogConfirmClickListener {
    fun onConfirmClick(tsgAmount: String, reason: Reason)
}
