/*
 * Holds one string that kotlinx serialization reads from and writes to the JSON key image_type.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.file

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FetchUrlImageTypeModel(
    @SerialName("image_type")
    val imageType: String
)
