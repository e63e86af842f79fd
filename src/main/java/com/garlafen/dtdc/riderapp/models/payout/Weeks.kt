/*
 * Gson model of one payout period, with start and end date strings, a total amount kept as a
 * string, and lists of breakdowns, parameters and headings.
 */
package com.garlafen.dtdc.riderapp.models.payout

import com.google.gson.annotations.SerializedName

/**
 * Weeks nests itself through days, so the same shape describes a period and each day inside it;
 * its list fields default to empty lists rather than null.
 */
data class Weeks(
    @SerializedName("startDate")
    var startDate: String? = null,
    @SerializedName("endDate")
    var endDate: String? = null,
    @SerializedName("totalAmount")
    var totalAmount: String? = null,
    @SerializedName("breakDown")
    var breakDown: ArrayList<BreakDown> = ArrayList(),
    @SerializedName("parameters")
    var parameters: ArrayList<Parameters> = ArrayList(),
    @SerializedName("days")
    var days: ArrayList<Weeks> = ArrayList(),
    @SerializedName("payoutType")
    var payoutType: String? = null,
    @SerializedName("heading")
    var heading: List<Parameters> = ArrayList(),
    @SerializedName("label")
    var label: String? = null
)
