/*
 * Serializable amount awaiting settlement, with nullable event time and reference number strings.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PendingForSettlement(
    val amount: Double,
    val eventTime: String?,
    val referenceNumber: String?
)
