/*
 * One worker credit row for cash settlement, each property bound to a snake_case JSON key via
 * Gson's SerializedName. amount prefers totalAmount over codAmount: a null total with codAmount
 * 250.0 gives 250.0, while a total of 0.0 still gives 0.0.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

/**
 * referenceNumber and isChecked are var, so callers can change them after parsing; the fields from
 * requestId onward are nullable with null defaults.
 */
data class CashSettlementData(
    @SerializedName("worker_credit_id")
    val workerCreditId: String,
    @SerializedName("worker_credits")
    val workerCredits: String,
    @SerializedName("reference_number")
    var referenceNumber : String,
    @SerializedName("order_number")
    val orderNumber:String,
    @SerializedName("hub_code")
    val hubCode:String,
    @SerializedName("cod_amount")
    val codAmount : Double,
    @SerializedName("order_date")
    val orderDate : String,
    @SerializedName("is_petty_cash")
    val isPettyCash : Boolean,
    @SerializedName("is_checked")
    var isChecked : Boolean=false,
    @SerializedName("settlement_request_id")
    val requestId: String? = null,
    @SerializedName("payment_mode")
    val paymentMode: String? = null,
    @SerializedName("deposit_slip")
    val depositSlip: String? = null,
    @SerializedName("recon_payment_ref_ids")
    val reconPaymentRefIds: List<String>? = null,
    @SerializedName("total_amount")
    val totalAmount: Double? = null
) {
    /** A raised request carries its total_amount; an open COD credit only its cod_amount. */
    val amount: Double
        get() = totalAmount ?: codAmount
}
