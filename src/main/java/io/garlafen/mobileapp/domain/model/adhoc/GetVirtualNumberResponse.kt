/*
 * Carries a reply's required status string and a referenceNumber that can be null.
 */
package io.garlafen.mobileapp.domain.model.adhoc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetVirtualNumberResponse(
    @SerialName("status")
    val status: String,
    @SerialName("referenceNumber")
    val referenceNumber: String?
)
