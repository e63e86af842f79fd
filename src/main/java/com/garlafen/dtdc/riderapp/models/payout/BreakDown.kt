/*
 * Gson model of one payout breakdown line: display name, payout amount and category, all nullable
 * strings.
 */
package com.garlafen.dtdc.riderapp.models.payout

import com.google.gson.annotations.SerializedName

data class BreakDown(
    @SerializedName("displayName")
    var displayName: String? = null,
    @SerializedName("payout")
    var payout: String? = null,
    @SerializedName("category")
    var category: String? = null
)
