/*
 * Serializable holder for a reason entry; the reason_id and is_selected keys map to camelCase
 * properties.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isSelected is mutable and falls back to false when its key is missing.
 */
@Serializable
data class LtlReason(
    val name: String?,
    @SerialName("reason_id") val reasonId: String?,
    val type: String?,
    @SerialName("is_selected") var isSelected: Boolean? = false
)
