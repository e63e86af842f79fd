/*
 * Describes a cash settlement as a serializable request body, mapping worker credit, reference,
 * hub, deposit slip link, order, amount, bulk request and payment mode properties to snake_case
 * JSON keys.
 */
package com.garlafen.ondemand.riderapp.framework.data.codsettlement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so callers can set only what a given settlement needs; orderNumber
 * and amount default to an empty string and zero, not null.
 */
@Serializable
data class CashSettlementRequest(
    @SerialName("worker_credit_id") val workerCreditId: String = "",
    @SerialName("reference_number") val referenceNumber: String = "",
    @SerialName("hub_code") val hubCode: String = "",
    @SerialName("deposit_slip") val depositSlipS3UrlLink: String? = null,
    @SerialName("order_number") val orderNumber: String? = "",
    @SerialName("amount") val amount: Double? = 0.0,
    @SerialName("bulk_request_id") val cashBulkId: String? = null,
    @SerialName("payment_mode") val paymentMode: String? = null
)
