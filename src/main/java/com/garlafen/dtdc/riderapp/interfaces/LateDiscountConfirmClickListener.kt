/*
 * Callback that hands the chosen Reason to its listener when confirm is clicked.
 */
package com.garlafen.dtdc.riderapp.interfaces

import com.garlafen.dtdc.riderapp.models.Reason

interface LateDiscountConfirmClickListener {
    fun onConfirmClick(reason: Reason)
}
