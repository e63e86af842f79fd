/*
 * Gson model of one day's login record: the date, the weekday, the hours text and its SlotData
 * entries.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("date")
    val date: String,
    @SerializedName("day")
    val day: String,
    @SerializedName("hours")
    val hours: String,
    @SerializedName("data")
    val data: List<SlotData>
)
