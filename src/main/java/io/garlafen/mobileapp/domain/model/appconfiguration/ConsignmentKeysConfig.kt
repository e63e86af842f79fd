/*
 * Carries three nullable Boolean flags read from the JSON keys customer_reference_number,
 * no_of_pieces and description, where a null value stays distinct from false.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConsignmentKeysConfig(
    @SerialName("customer_reference_number")
    val isCustomerReferenceNumber: Boolean?,
    @SerialName("no_of_pieces")
    val isNoOfPieces: Boolean?,
    @SerialName("description")
    val isDescription: Boolean?,
)
