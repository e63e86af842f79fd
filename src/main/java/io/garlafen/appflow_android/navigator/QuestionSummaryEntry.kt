/*
 * Hosts the question summary step by showing QualityCheckSummaryScreen inside a full-size
 * BaseScreen, the same screen that QualityCheckSummaryContent renders.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow_android.steps.qcsummary.QualityCheckSummaryScreen
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

/**
 * Question Summary screen.
 */
internal object QuestionSummaryEntry {

    @Composable
    fun Content(entry: NavBackStackEntry) {
        // The title comes from the StepConst step identifier for QuestionSummary, not from a
        // StringResources label.
        BaseScreen(
            modifier = Modifier.fillMaxSize(),
            title = StepConst.QuestionSummary.step_id,
        ) {
            QualityCheckSummaryScreen()
        }
    }
}
