/*
 * Three serializable levels, HIGH to LOW, written as their constant names.
 */
package io.weldaria.sdk.data.models

import kotlinx.serialization.Serializable

@Serializable
enum class MessageErrorLevel {
    HIGH, MEDIUM, LOW
}
