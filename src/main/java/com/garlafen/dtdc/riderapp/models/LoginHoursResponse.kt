/*
 * Gson response that wraps a status flag and a list of weekly summaries.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class LoginHoursResponse (
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val data: List<LoginHoursResponseData>
)
