/*
 * Serializable holder of Arabic text, English text and a color string.
 */
package io.weldaria.sdk.data.models

import kotlinx.serialization.Serializable

@Serializable
data class MessageErrorSource(
    val arabic: String,
    val english: String,
    val color: String
)
