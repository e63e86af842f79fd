/*
 * Serializable worker transaction payload whose transaction ID and amount both default to null.
 */
package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.Serializable

@Serializable
data class WorkerTransactionPostModel(
    val transactionId: String? = null,
    val amount: String? = null
)
