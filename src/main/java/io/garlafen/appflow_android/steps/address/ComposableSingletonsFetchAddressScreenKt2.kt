/*
 * Holds the body behind lambda_2, which calls ActionButtons with a null first argument and 1 as
 * its last argument. It uses the same skip test as lambda_1: masking $changed with 0x000b must not
 * give 0x0002, or the composer must not be skipping. For example, a $changed of 0x0003 masks to
 * 0x0003, so it runs even while skipping.
 */
package io.garlafen.appflow_android.steps.address

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/** Internal Composable Singleton for [FetchAddressScreenKt] — do not use directly. **/
@Suppress("ComplexCondition", "ComplexMethod")
internal val ComposableSingletonsFetchAddressScreenKt2: (Composer, Int) -> Unit =
    { composer: Composer, `$changed`: Int ->
        if (`$changed` and 0x000b != 0x0002 || !composer.skipping) {
            // The trace key matches lambda_2's key in the singleton object.
            if (isTraceInProgress()) traceEventStart(
                key = -989900849,
                dirty1 = `$changed`,
                dirty2 = -1,
                info = "io.garlafen." +
                    "appflow_android.steps.address." +
                    "ComposableSingletons" +
                    "\$FetchAddressScreenKt.lambda-2.<anonymous> (FetchAddressScreen.kt:66)",
            )
            FetchAddressScreenKt.ActionButtons(null, composer, 0, 1)
            // This closes the trace event only when one was opened above.
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
