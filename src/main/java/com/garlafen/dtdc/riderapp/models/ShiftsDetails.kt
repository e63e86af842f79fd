/*
 * Holds one shift record read through Gson, with each snake_case JSON key mapped to a property by
 * @SerializedName; completed hours are whole-number Long values, and separate flags cover the
 * minimum guarantee, peak hours and shift hours.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class ShiftsDetails(
    @SerializedName("shift_date")
    val shiftDate: String,
    @SerializedName("slot_id")
    val slotId: String,
    @SerializedName("is_min_guarantee_completed")
    val isMinGuaranteeCompleted: Boolean,
    @SerializedName("peak_hrs_completed")
    val peakHrsCompleted: Long,
    @SerializedName("shift_hrs_completed")
    val shiftHrsCompleted: Long,
    @SerializedName("is_mg_peak_hrs_completed")
    val isMgPeakHrsCompleted: Boolean,
    @SerializedName("is_mg_shift_hrs_completed")
    val isMgShiftHrsCompleted: Boolean
)
