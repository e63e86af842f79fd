/*
 * Lambda that takes PaddingValues and applies them to Content as a padding modifier, insetting it
 * by the caller's padding.
 */
package io.garlafen.appflow_android.steps.cnList

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val cnListScaffoldContent: @Composable (PaddingValues) -> Unit = {
    Content(modifier = Modifier.padding(it))
}
