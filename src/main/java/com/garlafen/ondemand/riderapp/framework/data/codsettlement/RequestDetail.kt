/*
 * Holds one settlement request entry decoded from JSON, carrying order identifiers, an amount, a
 * credit type and petty-cash and payout flags.
 */
package com.garlafen.ondemand.riderapp.framework.data.codsettlement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization maps each snake_case key to its property, and any key missing from the input falls
 * back to the declared default: null for the order fields, non-null defaults otherwise.
 */
@Serializable
data class RequestDetail(
    @SerialName("order_id") val orderID: String? = null,
    @SerialName("reference_number") val referenceNumber: String? = null,
    @SerialName("order_date") val orderDate: String? = null,
    @SerialName("order_number") val orderNumber: String? = null,
    @SerialName("amount") val amount: Float? = null,
    @SerialName("credit_type") val creditType: String = "",
    @SerialName("is_petty_cash") val isPettyCash: Boolean = false,
    @SerialName("is_payout") val isPayout: Boolean = false
)
