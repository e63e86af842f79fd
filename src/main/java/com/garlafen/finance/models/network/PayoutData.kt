/*
 * A serializable payout record whose weeks, days and moments nest the same type, building a
 * recursive tree of sub-periods.
 */
package com.garlafen.finance.models.network

import kotlinx.serialization.Serializable

/**
 * Defaults fill absent JSON keys; an explicit null still decodes as null, so readers must handle
 * both.
 */
@Serializable
data class PayoutData(
    val payoutType : String? = "",
    val startDate : String? = "",
    val endDate : String? = "",
    val totalAmount : String? = "",
    val breakDown : List<Breakdown>? = emptyList(),
    val label : String? = "",
    val referenceNumber : String? = "",
    val weeks : List<PayoutData>? = emptyList(),
    val days : List<PayoutData>? = emptyList(),
    val moments : List<PayoutData>? = emptyList()

)
