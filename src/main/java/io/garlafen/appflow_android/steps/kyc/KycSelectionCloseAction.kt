/*
 * A callback that sets the shared toggle state to false each time it is invoked.
 */
package io.garlafen.appflow_android.steps.kyc

import androidx.compose.runtime.MutableState

internal class KycSelectionCloseAction(
    private val toggleState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        toggleState.value = false
    }
}
