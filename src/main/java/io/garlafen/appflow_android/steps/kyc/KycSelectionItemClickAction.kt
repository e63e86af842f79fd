/*
 * A callback that stores its item as the view model's selected KYC type, then sets the shared
 * toggle state to false.
 */
package io.garlafen.appflow_android.steps.kyc

import androidx.compose.runtime.MutableState
import io.garlafen.appflow.domain.model.kyc.KycListItem

internal class KycSelectionItemClickAction(
    private val viewModel: KycScreenViewModel,
    private val item: KycListItem?,
    private val toggleState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The item may be null at construction, but it must be non-null when this runs, or !!
        // throws.
        viewModel.selectedKycType.value = item!!
        toggleState.value = false
    }
}
