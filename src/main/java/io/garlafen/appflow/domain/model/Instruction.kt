/*
 * Describes a serializable instruction block with a heading and a list of messages, where color
 * keys use snake_case names in the serialized form.
 */
package io.garlafen.appflow.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input take the default colors or an empty heading, while an explicit null
 * stays null.
 */
@Serializable
data class Instruction(
    @SerialName("background_color") val backgroundColor: String? = DEFAULT_INSTRUCTION_BACKGROUND,
    val heading: String? = "",
    @SerialName("text_color") val textColor: String? = DEFAULT_INSTRUCTION_TEXT_COLOR,
    val instructions: List<InstructionMessage>? = null,
)
