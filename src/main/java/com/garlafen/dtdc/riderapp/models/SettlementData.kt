/*
 * Maps a paged settlement response that Gson reads from JSON, binding snake_case keys to camelCase
 * properties, with nextPageExist telling callers whether another page follows.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class SettlementData(
    @SerializedName("worker_credits")
    val workerCredits: String = "",
    @SerializedName("worker_payout")
    val workerPayout: Double = 0.0,
    @SerializedName("data")
    val data: List<CashSettlementData>?,
    @SerializedName("next_page_exist")
    val nextPageExist: Boolean
)
