/*
 * Renders the adhoc pickup address step inside a full-size BaseScreen titled with
 * StringResources.label_adhoc_pickup_address, and passes all of its content to FetchAddressScreen.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import io.garlafen.appflow_android.steps.address.FetchAddressScreen
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

/**
 * UI entry for the AdhocPickupAddress (AppFlow Compose).
 */
internal object AdhocPickupAddressEntry {

    @Composable
    fun Content(entry: NavBackStackEntry) {
        // Modifier.fillMaxSize makes the wrapper take all the space that the navigation host gives
        // this destination.
        BaseScreen(
            modifier = Modifier.fillMaxSize(),
            title = StringResources.label_adhoc_pickup_address
        ) {
            FetchAddressScreen()
        }
    }
}
