package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

/**
 * Body sending one worker credit id with its reference number, and for a raised settlement its hub,
 * deposit slip, order, amount, merchant code and payment mode (the PAYOUT row has no credit id or
 * reference number).
 */
data class CashSettlementRequest(
    @SerializedName("worker_credit_id")
    val workerCreditId: String?,
    @SerializedName("reference_number")
    val referenceNumber : String?,
    @SerializedName("hub_code")
    val hubCode: String? = null,
    @SerializedName("deposit_slip")
    val depositSlip: String? = null,
    @SerializedName("order_number")
    val orderNumber: String? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("merchant_code")
    val merchantCode: String? = null,
    @SerializedName("payment_mode")
    val paymentMode: String? = null
)
