/*
 * Keeps three composable lambdas as single shared instances, each built once by
 * composableLambdaInstance: an app bar, the action buttons, and content padded by the values it
 * receives.
 */
package io.garlafen.appflow_android.steps.reschedule

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

object `ComposableSingletons$RescheduleScreenKt` {

    internal var lambda_1 =
        composableLambdaInstance(314234848, false, @Composable { AppBar() })

    internal var lambda_2 =
        composableLambdaInstance(324005409, false, @Composable { ActionButtons() })

    /**
     * Applies the received PaddingValues to Content through Modifier.padding, so the content stays
     * inside those insets.
     */
    internal var lambda_3 =
        composableLambdaInstance(2080637291, false, @Composable { it: PaddingValues ->
            Content(Modifier.padding(it))
        })
}
