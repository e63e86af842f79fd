/*
 * Holds reusable composable lambdas for the online flow screen. One places Content inside the
 * PaddingValues it is given. Two draw black bodyMedium labels inside button rows. Keeping them as
 * stored values lets every caller share the same instances.
 */
package io.garlafen.appflow_android.steps.online

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.em

import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding

internal object ComposableSingletons {
    object OnlineFlowScreenKt {
        /**
         * Turns the incoming PaddingValues into a padding Modifier, so Content is inset by exactly
         * the space the caller reserves.
         */
        internal val lambda_1: @Composable (PaddingValues) -> Unit = {
            Content(Modifier.padding(it))
        }
        /**
         * Merges bodyMedium with a 1.2em line height into the ambient text style. The start and
         * top padding offset the label within its row.
         */
        internal val lambda_2: @Composable RowScope.() -> Unit = {
            Text(
                text = "Go to task list",
                color = Colors.black,
                style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em)),
                modifier = Modifier.padding(start = Padding.paddingMedium_16, top = Padding.paddingSmall_4),
            )
        }
        /**
         * Uses the same styling and padding as lambda_2 with the label Back, so change both
         * together.
         */
        internal val lambda_3: @Composable RowScope.() -> Unit = {
            Text(
                text = "Back",
                color = Colors.black,
                style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em)),
                modifier = Modifier.padding(start = Padding.paddingMedium_16, top = Padding.paddingSmall_4),
            )
        }
    }
}
