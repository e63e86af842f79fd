/*
 * Gson model of a payout summary over a date range, with total, breakdown lines, parameters,
 * weeks, heading entries and payout type.
 */
package com.garlafen.dtdc.riderapp.models.payout

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("startDate")
    var startDate: String? = null,
    @SerializedName("endDate")
    var endDate: String? = null,
    @SerializedName("totalAmount")
    var totalAmount: String? = null,
    @SerializedName("breakDown")
    var breakDown: ArrayList<BreakDown> = arrayListOf(),
    @SerializedName("parameters")
    var parameters: ArrayList<Parameters> = arrayListOf(),
    @SerializedName("weeks")
    var weeks: ArrayList<Weeks> = arrayListOf(),
    @SerializedName("heading")
    var heading: List<Parameters> = arrayListOf(),
    @SerializedName("payoutType")
    var payoutType: String? = null
)
