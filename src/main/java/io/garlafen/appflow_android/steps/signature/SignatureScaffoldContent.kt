/*
 * Takes PaddingValues, as a scaffold content slot does, and applies them as padding around
 * Content.
 */
package io.garlafen.appflow_android.steps.signature

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val signatureScaffoldContent: @Composable (PaddingValues) -> Unit = {
    Content(Modifier.padding(it))
}
