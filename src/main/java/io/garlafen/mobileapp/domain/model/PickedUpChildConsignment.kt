/*
 * Serializable pair linking a parent consignment reference to a child reference, using snake_case
 * JSON keys.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PickedUpChildConsignment(
    @SerialName("parent_reference_number") val parentReferenceNumber: String,
    @SerialName("child_reference_number") val childReferenceNumber: String
) {
    /**
     * Wraps each reference in single quotes, which the generated data class format does not do.
     */
    override fun toString(): String {
        return "PickedUpChildConsignment(parentReferenceNumber='$parentReferenceNumber', childReferenceNumber='$childReferenceNumber')"
    }
}
