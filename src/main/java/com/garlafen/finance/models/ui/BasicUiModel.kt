/*
 * Display row model: optional icon, label and value text, and a click handler that defaults to
 * doing nothing.
 */
package com.garlafen.finance.models.ui

data class BasicUiModel(
    val iconRes: Int? = null,
    val label: String = "",
    val value: String = "",
    val onClick: () -> Unit = {}
)
