/*
 * Result status, code and message, read by Gson; any may be null.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class ResultInfo(
    @SerializedName("resultStatus")
    var resultStatus: String?,
    @SerializedName("resultCode")
    var resultCode: String?,
    @SerializedName("resultMsg")
    var resultMsg: String?
)
