/*
 * Holds reattempt settings read by kotlinx.serialization; absent fields fall back to false and 0,
 * though explicit nulls are still accepted.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReAttemptConfig(
    val enable: Boolean? = false,
    @SerialName("reattempt_count")
    val reAttemptCount: Int? = 0
)
