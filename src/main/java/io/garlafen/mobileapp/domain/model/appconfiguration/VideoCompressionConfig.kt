/*
 * Holds optional size, bit rate and duration limits, decoded by kotlinx.serialization from
 * snake_case keys into mutable properties.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoCompressionConfig (
    @SerialName(value="max_height") var maxHeight: Int? = null,
    @SerialName(value="max_width") var maxWidth: Int? = null,
    @SerialName(value="bit_rate") var bitRate: Int? = null,
    @SerialName(value="max_duration") var maxDuration: Int? = null,
    @SerialName(value="max_file_size") var maxFileSize: Long? = null,
    )
