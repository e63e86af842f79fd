/*
 * Maps a JSON object's image_type string onto the imageType property.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.file

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageTypeModel(
    @SerialName("image_type")
    val imageType: String
)
