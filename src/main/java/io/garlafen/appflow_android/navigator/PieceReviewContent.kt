/*
 * Exposes PieceReviewScreen as a bare composable, with no BaseScreen wrapper and no title.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable

import io.garlafen.appflow_android.steps.review.PieceReviewScreen

internal object PieceReviewContent {

    @Composable
    fun Content() {
        PieceReviewScreen()
    }
}
