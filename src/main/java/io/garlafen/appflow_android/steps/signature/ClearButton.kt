/*
 * Composable lambda for the clear action: it renders a ButtonComponent with StringResources.clear,
 * a half-width fixed-height modifier and the capture-button drawable.
 */
package io.garlafen.appflow_android.steps.signature

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.garlafen.appflow_android.R
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.StringResources

internal val clearButton: @Composable (() -> Unit) -> Unit = { onClick ->
    ButtonComponent(
        StringResources.clear,
        Modifier
            .fillMaxWidth(0.5f)
            .height(Padding.paddingExtraLarge_48)
            .padding(end = Padding.paddingSmall_4),
        {
            // The caller's callback runs only when this wrapper is invoked on click, not during
            // composition.
            onClick()
        },
        R.drawable.ic_capture_button
    )
}
