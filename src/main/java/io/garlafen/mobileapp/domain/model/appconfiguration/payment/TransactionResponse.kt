/*
 * Payment transaction result for kotlinx serialization; each property defaults to null, so input
 * missing any key still decodes.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration.payment

import kotlinx.serialization.Serializable

@Serializable
data class TransactionResponse(
    val referenceId: String? = null,
    val referenceNumber: String? = null,
    val amount: String? = null,
    val transactionMetadata: Map<String, String>? = null,
    val response: PaymentStatusResponse? = null
)
