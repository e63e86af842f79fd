package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any of these snake_case keys still decodes without
 * error.
 */
@Serializable
/**
 * @property imageQuality is used to specify image quality.
 * @property maxHeight is using to set maximum height for bitmap drawing.
 * @property maxWidth is using to set maximum width for bitmap drawing.
 * */
data class ImageCompressionConfig(
    @SerialName(value = "image_quality")
    var imageQuality: Int? = null,
    @SerialName(value = "max_height")
    var maxHeight: Int? = null,
    @SerialName(value = "max_width")
    var maxWidth: Int? = null
)
