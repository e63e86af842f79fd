/*
 * Holds one transaction record decoded by kotlinx.serialization; every field defaults to null, so
 * JSON lacking any key still decodes.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName maps a snake_case JSON key to its property; requestDetails nests a list of
 * TransactionRequestDetail.
 */
@Serializable
data class TransactionRecord(
    @SerialName("settlement_request_id")
    val settlementRequestID : String?=null,
    @SerialName("total_amount")
    val totalAmount: Double?=null,
    @SerialName("request_details")
    val requestDetails : List<TransactionRequestDetail>?=null,
    @SerialName("payment_mode")
    val paymentMode: String?=null
)
