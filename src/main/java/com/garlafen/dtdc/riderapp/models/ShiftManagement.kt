/*
 * Carries only whether a planned shift is required, read from is_planned_shift_required.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class ShiftManagement (
        @SerializedName(value = "is_planned_shift_required")
        val isPlannedShiftRequired: Boolean
)
