/*
 * Serializable media reference whose three nullable fields each default to an empty string.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MediaData (
    val source: String? = "",
    val path: String? =  "",
    val url: String? = ""
)
