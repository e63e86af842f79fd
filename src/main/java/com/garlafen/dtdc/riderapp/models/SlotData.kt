/*
 * Carries a slot and its duration, both kept as plain strings.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class SlotData(
    @SerializedName("slot")
    val slot: String,
    @SerializedName("duration")
    val duration: String
)
