/*
 * Holds the body behind lambda_1, which calls AppBar with both leading arguments null. It runs
 * unless the masked change bits equal 0x0002 and the composer is skipping, in which case it jumps
 * to the group end. For example, a $changed of 0x0002 masks to 0x0002 and may skip, while 0x0000
 * masks to zero and always runs.
 */
package io.garlafen.appflow_android.steps.address

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/** Internal Composable Singleton for [FetchAddressScreenKt] — do not use directly. **/
@Suppress("ComplexClass", "ComplexMethod")
internal val ComposableSingletonsFetchAddressScreenKt1: (Composer, Int) -> Unit =
    { composer: Composer, `$changed`: Int ->
        if (`$changed` and 0x000b != 0x0002 || !composer.skipping) {
            // The trace key matches lambda_1's key, so a trace shows this body under that lambda's
            // group.
            if (isTraceInProgress()) traceEventStart(
                key = -6907472,
                dirty1 = `$changed`,
                dirty2 = -1,
                info = "io.garlafen." +
                    "appflow_android.steps.address." +
                    "ComposableSingletons" +
                    "\$FetchAddressScreenKt.lambda-1.<anonymous> (FetchAddressScreen.kt:65)",
            )
            FetchAddressScreenKt.AppBar(null, null, composer, 0, 3)
            // The end event is checked the same way as the start, so each start gets one end.
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
