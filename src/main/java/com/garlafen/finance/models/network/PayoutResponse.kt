/*
 * Serializable payout reply: status text, plus success flag and payout data that may be null.
 */
package com.garlafen.finance.models.network

import kotlinx.serialization.Serializable

@Serializable
data class PayoutResponse(
    val status: String,
    val success: Boolean?,
    val data: PayoutData?
)
