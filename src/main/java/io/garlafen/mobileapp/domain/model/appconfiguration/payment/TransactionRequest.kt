/*
 * Holds a payment transaction's reference identifiers and amount, all as optional strings.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration.payment

import kotlinx.serialization.Serializable

/**
 * Because every field defaults to null, decoding succeeds when any key is missing.
 */
@Serializable
data class TransactionRequest(
    val referenceId: String? = null,
    val referenceNumber: String? = null,
    val amount: String? = null
)
