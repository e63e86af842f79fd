/*
 * Carries the image signed URL and transaction id of an add-kilometer reply; either may be null.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddKilometerResponse(
    @SerialName("image_signed_url") val imageSignedUrl: String?,
    @SerialName("transaction_id") val transactioId: String?
)
