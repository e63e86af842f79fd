/*
 * Gson-mapped reply to a settlement request: a success flag plus status text.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class CashSettlementRequestResponse(
    @SerializedName("success")
    val success : Boolean,
    @SerializedName("status")
    val status:String
)
