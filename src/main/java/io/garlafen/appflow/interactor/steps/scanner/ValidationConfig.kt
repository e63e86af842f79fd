/*
 * Serializable choice of validation rule: a regex pattern, no check, or a list of accepted values,
 * case-insensitive by default.
 */
package io.garlafen.appflow.interactor.steps.scanner

import kotlinx.serialization.Serializable

@Serializable
sealed interface ValidationConfig {
    @Serializable
    data class Regex(val regex: String): ValidationConfig

    @Serializable
    object None: ValidationConfig

    @Serializable
    data class StringMatch(val validValueList: List<String>, val isCaseSensitive: Boolean = false): ValidationConfig
}
