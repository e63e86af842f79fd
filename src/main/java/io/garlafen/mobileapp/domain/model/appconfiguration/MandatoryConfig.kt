/*
 * Carries nullable screen, flag and pattern-list values that kotlinx.serialization maps to and
 * from the snake_case keys named in SerialName.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The last two properties keep their own names as keys, and no property has a default, so decoding
 * needs every key present unless the Json configuration allows missing ones.
 */
@Serializable
data class MandatoryConfig(
    @SerialName("current_screen")
    val currentScreen: String?,
    @SerialName("current_mandatory")
    val currentMandatory: Boolean?,
    @SerialName("is_scd_taken")
    val isScdTaken: Boolean?,
    @SerialName("is_premise_taken")
    val isPremiseTaken: Boolean?,
    @SerialName("is_pod_taken")
    val isPodTaken: Boolean?,
    @SerialName("is_drs_taken")
    val isDrsTaken: Boolean?,
    @SerialName("is_visible")
    val isVisible: Boolean?,
    val regex: List<String>?,
    val undeliveredRegex: List<String>?
)
