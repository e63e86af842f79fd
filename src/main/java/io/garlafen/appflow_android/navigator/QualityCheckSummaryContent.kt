package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable

import io.garlafen.appflow_android.steps.qcsummary.QualityCheckSummaryScreen

/**
 * UI entry for the QualityCheckSummaryScreen (AppFlow Compose).
 */
internal object QualityCheckSummaryContent {

    /**
     * Renders QualityCheckSummaryScreen bare; QuestionSummaryEntry wraps the same screen in
     * BaseScreen.
     */
    @Composable
    fun Content() {
        QualityCheckSummaryScreen()
    }
}
