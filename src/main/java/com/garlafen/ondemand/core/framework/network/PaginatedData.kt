/*
 * Decodes the next_present flag, which defaults to false when absent.
 */
package com.garlafen.ondemand.core.framework.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaginatedData(
    @SerialName("next_present")
    val isLoadNext: Boolean = false
)
