/*
 * Shows the OBD consent step in a full-screen BaseScreen titled by its StepConst step id, with
 * obdConsentContent as the body.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

/**
 * The entry is accepted for the route type but is not read.
 */
internal val obdConsentRoute: @Composable (NavBackStackEntry) -> Unit = { it: NavBackStackEntry ->
    BaseScreen(
        modifier = Modifier.fillMaxSize(),
        title = StepConst.OBDConsent.step_id,
        content = obdConsentContent
    )
}
