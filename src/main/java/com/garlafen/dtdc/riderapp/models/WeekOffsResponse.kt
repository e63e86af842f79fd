/*
 * Decodes a status flag and a list of week and day entries.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class WeekOffsResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val data: List<WeekOffData>
)
