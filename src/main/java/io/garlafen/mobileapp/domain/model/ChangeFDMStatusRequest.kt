/*
 * Serializable request pairing accepted and rejected string lists with a nullable manifest number,
 * all defaulting to empty.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangeFDMStatusRequest(
    var acceptedConsignmentArray: List<String> = emptyList(),
    var manifestNumber: String? = "",
    var rejectedConsignmentArray: List<String> = emptyList()
)
