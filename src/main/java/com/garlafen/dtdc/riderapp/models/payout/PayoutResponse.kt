/*
 * Gson model of a payout reply, holding a status string, a success flag and a Data payload.
 */
package com.garlafen.dtdc.riderapp.models.payout

import com.google.gson.annotations.SerializedName

data class PayoutResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: Data? = Data()
)
