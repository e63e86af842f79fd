/*
 * Holds one serializable reading (presence flag, numeric value, image URL and timestamp), with
 * snake_case JSON keys for the presence and image fields.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KMReadingObject(
    @SerialName("is_present") val isPresent: Boolean? = false,
    val value: Double? = 0.0,
    @SerialName("image_url") val imageUrl: String?,
    val timestamp: Long?
)
