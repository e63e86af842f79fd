/*
 * Holds one captured image or video as a mutable kotlinx-serializable record of its URIs, URLs,
 * file paths and status flags; every field has a default, so an empty instance can be built.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClickedImagesDto(
    var clickedURI: String? = null,
    var signedURL: String? = null,
    var uploadUrl: String? = null,
    var isVideo: Boolean = false,
    var videoFile: String? = null,
    var viewType: Int? = null,
    var clickedBitmap: String? = null,
    var videoFilePath: String? = null,
    @SerialName("image_path")
    var imagePath: String? = null,
    @SerialName("status_type")
    var statusType: String? = null,
    @SerialName("is_offline")
    var isOffline: Boolean = false,
    // Serialized under the "isSuccess" key
    @SerialName("isSuccess")
    var isUploaded: Boolean? = false,
)
