/*
 * Checkbox handler that ignores the checked flag and always stores the entry at its index as
 * selected.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.runtime.MutableState

internal class SelectItemToggle(
    private val selected: MutableState<SelectionData?>,
    private val list: List<SelectionData>,
    private val index: Int
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        selected.value = list[index]
    }
}
