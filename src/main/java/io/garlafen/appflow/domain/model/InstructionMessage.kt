/*
 * Describes one serializable instruction message with optional text and icon, whose text color
 * falls back to its own default rather than the block's.
 */
package io.garlafen.appflow.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InstructionMessage(
    val message: String? = null,
    val icon: String? = null,
    @SerialName("text_color") val textColor: String? = DEFAULT_INSTRUCTION_MESSAGE_TEXT_COLOR,
)
