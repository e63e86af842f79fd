/*
 * Clear callback that runs onClear first, then replaces the view model's path list.
 */
package io.garlafen.appflow_android.steps.signature

class ClearSignatureAction(private val onClear: () -> Unit, private val viewModel: SignatureViewModel) : () -> Unit{
    override fun invoke() {
       onClear()
        viewModel.clearPathState()
    }
}
