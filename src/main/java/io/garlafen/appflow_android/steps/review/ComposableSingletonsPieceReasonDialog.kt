/*
 * Holds the dialog's two button labels as fixed RowScope composables, created once with the object
 * and reused on each composition.
 */
package io.garlafen.appflow_android.steps.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Button contents for the piece reason dialog.
object ComposableSingletonsPieceReasonDialog {
    internal val cancelLabel: @Composable RowScope.() -> Unit = 
            @Composable {
                Text(text = "CANCEL")
            }

    internal val confirmLabel: @Composable RowScope.() -> Unit = 
            @Composable {
                // Unlike cancelLabel, white overrides the inherited content color, whatever colors
                // the enclosing button sets.
                Text(text = "CONFIRM", color = Color.White)
            }
}
