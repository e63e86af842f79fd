/*
 * Holds the slot lambdas for the scanner screen: app bar, bottom action buttons, padded content
 * and four button labels. Each is a val of this object, so callers pass the same instances on
 * every recomposition. The three layout lambdas only forward to AppBar, ActionButtons and Content,
 * while the labels share one text style recipe and differ in text, color, weight and width.
 */
package io.garlafen.appflow_android.steps.genericScanner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import io.garlafen.appflow_android.theme.ButtonColor
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.theme.TextColor

// Shared app bar, content and button label lambdas for the scanner screen.
object ComposableSingletonsScannerScreen {
    internal val topBar: @Composable () -> Unit =
        {
            AppBar()
        }

    internal val bottomBar: @Composable () -> Unit =
        {
            ActionButtons()
        }

    /**
     * The incoming PaddingValues become a padding modifier for Content, so the body is inset by
     * whatever space the caller's layout reserves, such as bar heights.
     */
    internal val scaffoldContent: @Composable (PaddingValues) -> Unit =
        {
            Content(Modifier.padding(it))
        }

    /**
     * Unlike the other labels this one is not bold, does not fill the width and uses the primary
     * button text color; the literal is uppercased each time the lambda runs.
     */
    internal val validateLabel: @Composable RowScope.() -> Unit =
        {
            Text(
                "Validate".uppercase(),
                color = ButtonColor.buttonPrimaryTextColor,
                style =
                    LocalTextStyle.current.merge(
                        MaterialTheme.typography.bodyMedium.copy(
                            lineHeight = 1.2.em,
                        ),
                    ),
            )
        }

    /**
     * The merge keeps the surrounding text style and overrides only what bodyMedium sets, plus
     * weight and line height; 1.2em scales with font size, so a 14sp font gets a 16.8sp line.
     */
    internal val proceedLabel: @Composable RowScope.() -> Unit =
        {
            Text(
                "Proceed",
                color = TextColor.textSecondaryColor,
                style =
                    LocalTextStyle.current.merge(
                        MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Bold,
                            lineHeight = 1.2.em,
                        ),
                    ),
                modifier = Modifier.fillMaxWidth(),
            )
        }

    internal val scanAgainLabel: @Composable RowScope.() -> Unit =
        {
            Text(
                "Scan Again",
                color = TextColor.textSecondaryColor,
                style =
                    LocalTextStyle.current.merge(
                        MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Bold,
                            lineHeight = 1.2.em,
                        ),
                    ),
                modifier = Modifier.fillMaxWidth(),
            )
        }

    /**
     * Same style as Proceed and Scan Again, but the text is read from StringResources rather than
     * written inline.
     */
    internal val removeLabel: @Composable RowScope.() -> Unit =
        {
            Text(
                StringResources.label_remove,
                color = TextColor.textSecondaryColor,
                style =
                    LocalTextStyle.current.merge(
                        MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Bold,
                            lineHeight = 1.2.em,
                        ),
                    ),
                modifier = Modifier.fillMaxWidth(),
            )
        }
}
