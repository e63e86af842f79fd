/*
 * Shows the piece review step in a full-screen BaseScreen titled by its StepConst step id.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

/**
 * The body is an inline lambda that calls PieceReviewContent.Content, not a top-level content
 * value, and the entry is unused.
 */
internal val pieceReviewRoute: @Composable (NavBackStackEntry) -> Unit = { it: NavBackStackEntry ->
    BaseScreen(
        modifier = Modifier.fillMaxSize(),
        title = StepConst.PieceReview.step_id,
        content = { PieceReviewContent.Content() }
    )
}
