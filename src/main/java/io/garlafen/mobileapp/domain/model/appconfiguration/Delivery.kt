/*
 * Maps the JSON key show_start_unloading_swipe to a nullable string, left null when the key is
 * absent.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Delivery (
    @SerialName("show_start_unloading_swipe")
    val showStartUnloadingSwipe: String? = null
)
