/*
 * Serializable call-log configuration holding a nullable flag, name and description.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The show property maps to the JSON key "type", not "show". None of the fields has a default, so
 * under default Json settings each key must be present, even when its value is null.
 */
@Serializable
data class AllowCallLogConfig(
    @SerialName("type")
    val show: Boolean?,
    val name: String?,
    val description: String?
)
