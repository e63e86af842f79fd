/*
 * Models one cash-on-delivery settlement record decoded from snake_case JSON keys. Missing
 * optional keys fall back to the defaults shown, but workerCreditId and orderNumber have none and
 * must be present. The computed amount picks whichever amount field the payload supplied.
 */
package com.garlafen.ondemand.riderapp.framework.data.codsettlement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Constructor vars such as isChecked can change after decoding and feed equals and hashCode.
 */
@Serializable
data class CashSettlementData(

    @SerialName("settlement_request_id")
    val requestId: String = "",

    @SerialName("amount_paid")
    val amountPaid: String? = null,
    @SerialName("total_amount")
    val totalAmount: Double? = null,

    @SerialName("worker_credit_id")
    var workerCreditId: String,

    @SerialName("reference_number")
    var referenceNumber: String? = "",

    @SerialName("order_number")
    val orderNumber: String,

    @SerialName("hub_code")
    val hubCode: String? = "",

    @SerialName("amount")
    val codAmount: Double? = null,

    @SerialName("payment_mode")
    val paymentMode: String? = null,

    @SerialName("order_date")
    val orderDate: String? = null,

    @SerialName("created_at")
    val createdAt: String? = null,

    @SerialName("is_petty_cash")
    val isPettyCash: Boolean = false,

    @SerialName("is_checked")
    var isChecked: Boolean = false,

    @SerialName("deposit_slip")
    val depositSlip: String? = null,

    @SerialName("cod_transaction_id")
    val transactionID: String? = null,

    @SerialName("request_details")
    val requestDetails: List<RequestDetail>? = null,

    @SerialName("merchant_name")
    val merchantName: String? = null

    ) {
    // Declared outside the constructor, so equals, hashCode, toString and copy ignore it
    var isWithdrawChecked: Boolean = false

    /**
     * Prefers the "amount" key, then "total_amount", else 0.0; codAmount null with totalAmount
     * 150.0 yields 150.0. It has no backing field, so it is not serialized.
     */
    val amount: Double
        get() = codAmount ?: totalAmount ?: 0.0
}
