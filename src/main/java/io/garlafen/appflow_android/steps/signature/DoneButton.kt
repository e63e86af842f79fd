/*
 * Composable lambda for the done action, rendering a ButtonComponent with StringResources.done and
 * forwarding clicks to the caller.
 */
package io.garlafen.appflow_android.steps.signature

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.StringResources

/**
 * Unlike clearButton, it passes no drawable and no fixed height, and fills the full width.
 */
internal val doneButton: @Composable (() -> Unit) -> Unit = { onClick ->
    ButtonComponent(
        StringResources.done,
        Modifier
            .fillMaxWidth()
            .padding(start = Padding.paddingMedium_12),
        onClick = { onClick() }
    )
}
