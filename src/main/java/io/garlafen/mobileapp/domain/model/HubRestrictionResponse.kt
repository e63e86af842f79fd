package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of GET RiderApp/consignments/hubRestriction: the scanned reference numbers that do not
 * belong to the rider's current hub. Any entry blocks moving the scanned DRS batch.
 */
@Serializable
data class HubRestrictionResponse(
    @SerialName("failed_consignments")
    val failedConsignments: List<String> = emptyList()
)
