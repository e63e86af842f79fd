/*
 * Carries a nullable overview list plus three optional display flags, so any key may be missing.
 */
package com.garlafen.finance.models.network

import kotlinx.serialization.Serializable

@Serializable
data class FinanceScreenDisplayData(
    val overview: List<FinanceData>?,
    val show_worker_credit_module : Boolean? = false,
    val show_rider_payout : Boolean? = false,
    val ondemand_show_performance : Boolean? = false,
)
