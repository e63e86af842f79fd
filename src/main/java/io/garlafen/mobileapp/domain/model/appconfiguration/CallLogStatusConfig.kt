/*
 * Serializable holder that maps JSON "name" to show and "type" to list; having no defaults, all
 * three keys must be present, though each may be null.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallLogStatusConfig(
    @SerialName("name") val show: String?,
    @SerialName("type") val list: List<String>?,
    val description: String?
)
