/*
 * Gson model that holds a single request id, serialized under the "request_id" key.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class WithdrawRequestModel(
    @SerializedName("request_id")
    val requestId: String
)
