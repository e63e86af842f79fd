/*
 * One week's entry in the login-hours response: the week number, the hours text and the LoginData
 * for each day.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class LoginHoursResponseData(
     @SerializedName("week")
     val week: Int,
     @SerializedName("hours")
     val hours: String,
     @SerializedName("data")
     val data: List<LoginData>

)
