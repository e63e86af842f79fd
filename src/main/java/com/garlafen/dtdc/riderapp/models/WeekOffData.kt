/*
 * Pairs a week and a day, both kept as strings.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class WeekOffData(
    @SerializedName("week")
    val week: String,
    @SerializedName("day")
    val day: String
)
