/*
 * Holds one transaction-history record decoded with kotlinx.serialization; every field defaults to
 * null, so missing JSON keys decode without error.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case JSON keys map through SerialName; amount has none, so its key stays "amount".
 */
@Serializable
data class TransactionRequestDetail(
    @SerialName("reference_number") val referenceNumber: String? = null,
    @SerialName("order_date") val orderDate: String? = null,
    val amount: Double? = null,
    @SerialName("order_number") val orderNumber: String? = null,
    @SerialName("credit_type") val creditType: String? = null,
)
