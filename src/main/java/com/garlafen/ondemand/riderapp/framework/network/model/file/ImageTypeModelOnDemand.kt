/*
 * Holds one required image_type string, so decoding JSON that lacks that key throws.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.file

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageTypeModelOnDemand(
    @SerialName("image_type")
    val imageType: String
)
