/*
 * Holds a transaction log payload in which both the pending-settlement list and each of its
 * entries may be null.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class TransactionLogData(
    val pendingForSettlement: List<PendingForSettlement?>?,
)
