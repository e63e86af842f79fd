/*
 * Reads a question id from the navigation entry and shows QcCheckListScreen for that id inside a
 * full-size BaseScreen.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import io.garlafen.appflow_android.steps.qcChecklist.QcCheckListScreen
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

internal object QcChecklistEntry {

    @Composable
    fun Content(entry: NavBackStackEntry) {
        BaseScreen(
            modifier = Modifier.fillMaxSize(),
            title = StringResources.label_adhoc_pickup_address
        ) {
            // Gives an empty string when the entry has no arguments or no questionId key, so an
            // argument of q7 becomes actionId q7.
            val questionId = entry.arguments?.getString("questionId") ?: ""

            QcCheckListScreen(
                actionId = questionId
            )
        }
    }

}
