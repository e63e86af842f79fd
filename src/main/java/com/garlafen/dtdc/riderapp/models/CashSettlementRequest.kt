package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

/**
 * Body sending one worker credit id with its reference number.
 */
data class CashSettlementRequest(
    @SerializedName("worker_credit_id")
    val workerCreditId: String,
    @SerializedName("reference_number")
    val referenceNumber : String
)
