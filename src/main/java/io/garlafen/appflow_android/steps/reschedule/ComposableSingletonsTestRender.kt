/*
 * Holds two shared composable lambdas for a RowScope, each drawing one button label, "OK" or
 * "CANCEL", in Colors.secondaryColor. Both merge bodyMedium, with its line height set to 1.2 em,
 * into the current LocalTextStyle, so any values bodyMedium leaves unset still come from the
 * inherited style.
 */
package io.garlafen.appflow_android.steps.reschedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.em

import io.garlafen.appflow_android.theme.Colors

object `ComposableSingletons$TestRenderKt` {

    // Button label content of the TextButton row scope
    internal var lambda_1 =
        composableLambdaInstance(2060618698, false, @Composable { _: RowScope ->
            Text(
                "OK",
                color = Colors.secondaryColor,
                style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em))
            )
        })

    /**
     * Uses the same color and merged style as lambda_1 and differs only in the CANCEL text, so a
     * style change must be made in both lambdas to keep the labels matching.
     */
    internal var lambda_2 =
        composableLambdaInstance(
            -1253393784,
            false,
            @Composable { _: RowScope ->
                Text(
                    "CANCEL",
                    color = Colors.secondaryColor,
                    style = LocalTextStyle.current
                        .merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em)),
                )
            })
}
