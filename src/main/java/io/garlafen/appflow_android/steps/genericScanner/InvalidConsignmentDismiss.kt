/*
 * Hides the invalid consignment dialog by setting the view model's isShowInvalidCns flag to false.
 */
package io.garlafen.appflow_android.steps.genericScanner

class InvalidConsignmentDismiss(private val viewModel: ScannerViewModel) {
    operator fun invoke() {
        viewModel.isShowInvalidCns.value = false
    }
}
