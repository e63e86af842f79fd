/*
 * Serializable payout breakdown whose nullable fields default to empty, so absent JSON keys still
 * decode.
 */
package com.garlafen.finance.models.network

import kotlinx.serialization.Serializable

@Serializable
data class Breakdown(
    val displayName: String? = "",
    val payout: String? = "",
    val parameters: List<Parameter>? = listOf(),
    val category: String? = ""
)
