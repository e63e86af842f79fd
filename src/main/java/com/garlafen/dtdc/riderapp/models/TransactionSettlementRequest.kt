/*
 * Gson body pairing a transaction id and payment status with the cash settlement entries sent
 * under request_list.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class TransactionSettlementRequest(
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("payment_status")
    val paymentStatus: String,
    @SerializedName("request_list")
    val requestList: ArrayList<CashSettlementRequest>
) {}
