/*
 * Serializable request body sending a transaction id and payment status with its list of cash
 * settlement requests.
 */
package com.garlafen.ondemand.riderapp.framework.data.codsettlement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so all three keys must be present when this is decoded.
 */
@Serializable
data class TransactionSettlementRequest(
    @SerialName("transaction_id")
    val transactionId : String,
    @SerialName("payment_status")
    val paymentStatus : String,
    @SerialName("request_list")
    val requestList : ArrayList<CashSettlementRequest>
)
