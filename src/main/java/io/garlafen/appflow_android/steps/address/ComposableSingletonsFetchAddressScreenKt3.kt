/*
 * Holds the body behind lambda_3. It receives the PaddingValues and lays out Content with them
 * applied through Modifier.padding. Unlike the other two bodies, it first folds the padding's own
 * change state into tmp0_dirty. It then skips only when the combined bits allow it.
 */
package io.garlafen.appflow_android.steps.address

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

/** Internal Composable Singleton for [FetchAddressScreenKt] — do not use directly. **/
@Suppress("ComplexCondition", "ComplexMethod")
internal val ComposableSingletonsFetchAddressScreenKt3: (PaddingValues, Composer, Int) -> Unit =
    { it: PaddingValues, composer: Composer, `$changed`: Int ->
        var tmp0_dirty = `$changed`
        if (`$changed` and 0x000e == 0) {
            // When the caller set none of the padding bits (0x000e), this asks
            // composer.changed(it) and records 0x0004 if the padding changed or 0x0002 if not.
            tmp0_dirty = tmp0_dirty or if (composer.changed(it)) 0x0004 else 0x0002
        }
        if (tmp0_dirty and 0x005b != 0x0012 || !composer.skipping) {
            // The trace records tmp0_dirty rather than $changed, so the logged bits include the
            // padding check.
            if (isTraceInProgress()) traceEventStart(
                key = 948961349,
                dirty1 = tmp0_dirty,
                dirty2 = -1,
                info = "io.garlafen." +
                    "appflow_android.steps.address." +
                    "ComposableSingletons" +
                    "\$FetchAddressScreenKt.lambda-3.<anonymous> (FetchAddressScreen.kt:67)",
            )
            // With $changed 0x0010 and unchanged padding, tmp0_dirty is 0x0012, which equals the
            // 0x005b mask result, so a skipping composer never reaches this call.
            FetchAddressScreenKt.Content(
                Modifier.padding(it),
                null,
                null,
                composer,
                0x0000,
                6,
            )
            // The end event follows the same trace check as the start.
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
