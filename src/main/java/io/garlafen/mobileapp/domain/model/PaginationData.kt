/*
 * Serializable nullable next-page flags read from snake_case keys; a missing key gives false,
 * while an explicit null stays null.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaginationData(
    @SerialName("is_next_preassigned_present")
    val nextPreassignedPresent: Boolean? = false,
    @SerialName("is_next_open_present")
    val nextOpenPresent: Boolean? = false,
    @SerialName("is_next_present")
    val nextPresent: Boolean? = false
)
