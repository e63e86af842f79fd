/*
 * Decodes service types, load types and a regex string via kotlinx.serialization; a missing key
 * leaves its field null by default.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
/** Booking Service Type */
data class BookingServiceType(
    @SerialName("service_type")
    private val serviceType: List<String>? = null,
    @SerialName("load_type")
    private val loadType: List<String>? = null,
    @SerialName("regex")
    private val regex: String? = null,
)
