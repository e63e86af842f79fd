/*
 * Carries a serializable notification message and its slot numbers, which serialize under the key
 * "slot"; either field may be null.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationConfig(
    val message: String?,
    @SerialName("slot")val slots: List<Int>?
)
