/*
 * Shows SignatureScreen inside a full-size BaseScreen titled with
 * StringResources.label_signature_screen for this navigation destination.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import io.garlafen.appflow_android.steps.signature.SignatureScreen

import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

/**
 * UI entry for the SignatureScreen (AppFlow Compose).
 */
internal object SignatureScreenEntry {

    @Composable
    fun Content(entry: NavBackStackEntry) {
        BaseScreen(
            modifier = Modifier.fillMaxSize(),
            title = StringResources.label_signature_screen
        ) {
            // SignatureScreen is called with its defaults, so no value from the arguments of the
            // entry reaches it.
            SignatureScreen(

            )
        }
    }
}
