/*
 * Gson request body for a transaction history query, serialized with snake_case keys; every field
 * except the hub list has a default.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class TransactionHistoryRequest(
    @SerializedName("from_date")
    val fromDate: String = "",
    @SerializedName("to_date")
    val toDate: String = "",
    @SerializedName("limit")
    val limit: Int = 50,
    @SerializedName("last_request_id")
    val lastRequestId: String = "",
    @SerializedName("hub_id_list")
    val selectedHubList: List<String>
)
