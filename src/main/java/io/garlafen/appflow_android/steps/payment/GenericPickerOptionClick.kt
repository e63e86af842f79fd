/*
 * Handles a click on one picker option: it hands the option's text to the caller's callback, then
 * closes the picker and stores this option's position as the selected index through two
 * MutableState holders.
 */
package io.garlafen.appflow_android.steps.payment

import androidx.compose.runtime.MutableState

internal class GenericPickerOptionClick(
    private val onTdsSelected: Function1<String, Unit>,
    private val tds: String,
    private val index: Int,
    private val expanded: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        this.onTdsSelected.invoke(this.tds)
        // Close the picker and remember the chosen option
        PaymentScreenKt.`GenericPicker$lambda$33`(this.expanded, false)
        PaymentScreenKt.`GenericPicker$lambda$36`(this.selectedIndex, this.index)
    }
}
