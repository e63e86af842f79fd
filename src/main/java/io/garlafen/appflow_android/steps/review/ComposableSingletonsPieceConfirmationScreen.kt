/*
 * Keeps two fixed label lambdas in an object, so each is built once and fits a button's RowScope
 * content slot.
 */
package io.garlafen.appflow_android.steps.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Button contents for the piece confirmation screen.
object ComposableSingletonsPieceConfirmationScreen {
    internal val proceedLabel: @Composable RowScope.() -> Unit = 
            @Composable {
                // With no color given, this Text takes the content color supplied by its enclosing
                // scope.
                Text(text = "YES, PROCEED")
            }

    internal val goBackLabel: @Composable RowScope.() -> Unit = 
            @Composable {
                Text(text = "GO BACK")
            }
}
