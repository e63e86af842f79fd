package io.garlafen.appflow_android.steps.common

/**
 * Pairs an identifier with its message; equality compares both fields.
 */
data class SelectionData(
    val identifier: String,
    val message: String
)
