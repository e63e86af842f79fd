package io.garlafen.appflow_android.steps.common

/**
 * Pairs an identifier with its message, and the rider's own text when "other" is chosen.
 */
data class SelectionData(
    val identifier: String,
    val message: String,
    val otherReason: String? = null
)
