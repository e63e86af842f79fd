/*
 * Holds a start and an end reading, decoded from the JSON keys start_reading and end_reading.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both readings are nullable, so either may be JSON null.
 */
@Serializable
data class KMReadingResponse(
    @SerialName("start_reading")
    val startReading: KMReadingObject?,

    @SerialName("end_reading")
    val endReading: KMReadingObject?
)
