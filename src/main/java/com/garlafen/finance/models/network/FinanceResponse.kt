/*
 * Serializable wrapper around a required overview list; decoding fails when that key is absent.
 */
package com.garlafen.finance.models.network

import kotlinx.serialization.Serializable

@Serializable
data class FinanceResponse (
    val overview : List<FinanceData>
)
