/*
 * Carries one nullable date string under the date key.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class WeekOffsSendingData(
    @SerializedName("date")
    val date: String?
)
