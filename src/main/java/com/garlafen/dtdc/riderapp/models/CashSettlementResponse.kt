/*
 * Gson-mapped settlement listing: a status string and the CashSettlementData rows under data.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class CashSettlementResponse(
    @SerializedName("status")
    val status : String,
    @SerializedName("data")
    val data : List<CashSettlementData>,
)
