/*
 * Click handler that, when invoked, stores the list entry at its fixed index into the shared
 * selection state.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.runtime.MutableState

internal class SelectItemAction(
    private val selected: MutableState<SelectionData?>,
    private val list: List<SelectionData>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        selected.value = list[index]
    }
}
