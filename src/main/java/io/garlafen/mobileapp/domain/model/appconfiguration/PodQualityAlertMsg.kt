/*
 * Serializable alert payload holding message text, an image URL and a list of type strings, each
 * of which may be null.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.Serializable

@Serializable
data class PodQualityAlertMsg(
    val msg: String?,
    val image_url: String?,
    val cn_type: List<String>?,
)
