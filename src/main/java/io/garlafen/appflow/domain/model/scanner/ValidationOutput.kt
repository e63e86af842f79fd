/*
 * Carries a validation result: a success flag and an optional message.
 */
package io.garlafen.appflow.domain.model.scanner

data class ValidationOutput(val success: Boolean, val message: String? = null)
