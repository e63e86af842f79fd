/*
 * Shows the KYC step inside a full-size BaseScreen titled by StringResources.label_kyc_screen.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

object KycRoute {
    @Composable
    fun invoke(it: NavBackStackEntry) {
        BaseScreen(
            modifier = Modifier.fillMaxSize(),
            title = StringResources.label_kyc_screen,
            content = kycContent)
    }
}
