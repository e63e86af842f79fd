/*
 * Holds two date picker button bodies as reusable composable lambdas that take a RowScope, so they
 * fit a button's row content slot.
 */
package io.garlafen.mobile_library_finance_module.android.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.garlafen.mobile_library_finance_module.R
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.GRAY40

/**
 * The suppression covers the casts of each composableLambdaInstance result to the declared
 * function type. The properties are var, so callers may swap in other content.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsDatePickers {

    // Content of the date picker's cancel button
    internal var cancelButtonContent: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -1530649416,
        false,
        @Composable { _: RowScope ->
            val cancelLabel = stringResource(id = R.string.cancel_labek)
            // stringResource reads the label at composition, so it follows the current locale and
            // configuration.
            Text(text = cancelLabel,
                modifier = Modifier.padding(10.dp),
                color = GRAY40
                )
        }
    ) as @Composable RowScope.() -> Unit

    // Content of the date picker's apply button
    internal var applyButtonContent: @Composable RowScope.() -> Unit = composableLambdaInstance(
        410039905,
        false,
        @Composable { _: RowScope ->
            val applyLabel = stringResource(id = R.string.apply_label)
            // Apply uses white text where cancel uses GRAY40, and both get 10 dp padding around
            // the label.
            Text(text = applyLabel,
                modifier = Modifier.padding(10.dp),
                color = Color.White)
        }
    ) as @Composable RowScope.() -> Unit
}
