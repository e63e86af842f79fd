/*
 * Serializable payment entry whose mode and value default to null when absent.
 */
package com.garlafen.ondemand.riderapp.framework.data.orderhistory

import kotlinx.serialization.Serializable

@Serializable
data class DominoPaymentModel(
    val mode: String? = null,
    val value: Double? = null,
)
