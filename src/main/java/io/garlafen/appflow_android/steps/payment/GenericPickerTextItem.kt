/*
 * Draws one picker option as text during composition. Its color depends on whether its position
 * equals the value in a selected-index MutableState, the kind of state GenericPickerOptionClick
 * writes when an option is chosen. Because that state is read while composing, a change of
 * selection leads Compose to recompose the item in the new color.
 */
package io.garlafen.appflow_android.steps.payment

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color

internal class GenericPickerTextItem(
    private val tds: String,
    private val index: Int,
    private val selectedIndex: MutableState<Int>
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The text is drawn again unless the changed flags report no change and the composer can
        // skip. In that case the earlier output is kept by skipToGroupEnd.
        if ((changed and 0xb) != 2 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                // Trace events are sent only while a trace is being recorded. Each start is paired
                // with the traceEventEnd below.
                traceEventStart(
                    2058954007,
                    changed,
                    -1,
                    "io.garlafen.appflow_android.steps.payment.GenericPicker.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PaymentScreen.kt:892)"
                )
            }
            // The selected option is drawn black, all others gray
            TextKt.Text__4IGK_g(
                this.tds,
                null,
                (if (this.index == PaymentScreenKt.`GenericPicker$lambda$35`(this.selectedIndex)) Color.Companion.getBlack_0d7_KjU() else Color.Companion.getGray_0d7_KjU()),
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131066
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
