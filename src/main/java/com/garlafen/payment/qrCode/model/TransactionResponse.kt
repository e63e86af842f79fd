/*
 * Bundles a transaction's optional identifiers, amount, metadata map and status response with
 * three flags that default to false.
 */
package com.garlafen.payment.qrCode.model

data class TransactionResponse(
    val referenceId: String? = null,
    val referenceNumber: String? = null,
    val amount: String? = null,
    val transactionMetadata: Map<String, String>? = null,
    val response: PaymentStatusResponse? = null,
    val isFromOffline: Boolean = false,
    val isFromOnline: Boolean = false,
    val manualReconciled: Boolean = false
)
