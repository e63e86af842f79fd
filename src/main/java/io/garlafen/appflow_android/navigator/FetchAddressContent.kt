/*
 * Exposes FetchAddressScreen as a bare composable, with no BaseScreen wrapper and no title.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable

import io.garlafen.appflow_android.steps.address.FetchAddressScreen

internal object FetchAddressContent {

    @Composable
    fun Content() {
        FetchAddressScreen()
    }
}
