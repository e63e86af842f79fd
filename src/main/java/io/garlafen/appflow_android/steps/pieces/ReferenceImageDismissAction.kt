/*
 * Callback telling the view model the reference image modal was dismissed.
 */
package io.garlafen.appflow_android.steps.pieces

class ReferenceImageDismissAction(
    private val viewModel: PiecesViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onReferenceImageModalDismiss()
    }
}
