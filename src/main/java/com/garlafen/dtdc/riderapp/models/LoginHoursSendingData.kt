/*
 * Gson request body that holds one nullable date string under the key date.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class LoginHoursSendingData (
    @SerializedName("date")
    val date: String?
)
