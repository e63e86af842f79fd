/*
 * Holds the reason screen's scaffold slots as fixed composable values: an app bar on top, the
 * action buttons at the bottom, and the main content. The content slot takes padding values from
 * its caller and applies them to Content's modifier, so the caller decides the inset.
 */
package io.garlafen.appflow_android.steps.reason

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Singleton object containing composable functions used in the ReasonScreen.
 */
object ComposableSingletonsReasonScreenKt {

    val topBar: @Composable () -> Unit = {
        AppBar()
    }

    val bottomBar: @Composable () -> Unit = {
        ActionButtons()
    }

    val scaffoldContent: @Composable (PaddingValues) -> Unit = { it ->
        Content(
            modifier = Modifier
                .padding(it)
        )
    }
}
