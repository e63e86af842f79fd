/*
 * Pairs a label with the list of shift records found under the shift_details key.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class ShiftsResponseData(
    @SerializedName("label")
    val label: String,
    @SerializedName("shift_details")
    val shiftDetails: List<ShiftsDetails>
)
