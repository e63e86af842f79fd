/*
 * Shows the generic scanner step inside a full-size BaseScreen titled by
 * StringResources.label_scanner_screen, with ScannerContent as its body. The NavBackStackEntry
 * argument is not read.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

object ScannerRoute {
    @Composable
    fun invoke(it: NavBackStackEntry) {
        BaseScreen(modifier = Modifier.fillMaxSize(), title = StringResources.label_scanner_screen,
            content = {
                ScannerContent.invoke()
            })
    }
}
