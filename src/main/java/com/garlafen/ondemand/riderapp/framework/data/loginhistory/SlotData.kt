/*
 * Serializable login-history slot; its display text is recomputed from the nullable duration on
 * every read.
 */
package com.garlafen.ondemand.riderapp.framework.data.loginhistory

import kotlinx.serialization.Serializable

@Serializable
data class SlotData(
    val slot: String?,
    val duration: Long?,
) {
    val durationDisplayText: String
        get() {
            // No null check here, so the formatter itself accepts a null duration.
            return duration.durationDisplayText()
        }
}
