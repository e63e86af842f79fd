/*
 * A single shared composable lambda that draws a white back-arrow icon described as "Go Back" for
 * accessibility services.
 */
package io.garlafen.mobile_library_finance_module.android.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color

/**
 * The property is a var, so the icon content can be reassigned, and the cast needs the unchecked
 * suppression.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsGenericComposables {

    // Back arrow icon content
    internal var backArrowIcon: @Composable () -> Unit = composableLambdaInstance(
        -375867974,
        false,
        @Composable {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Go Back", tint = Color.White)
        }
    ) as @Composable () -> Unit
}
