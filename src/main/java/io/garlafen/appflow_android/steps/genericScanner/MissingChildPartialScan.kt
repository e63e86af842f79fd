/*
 * Hides the missing child dialog before asking the view model to continue with a partial scan.
 */
package io.garlafen.appflow_android.steps.genericScanner

class MissingChildPartialScan(private val viewModel: ScannerViewModel) {
    operator fun invoke() {
        viewModel.isShowMissingChild.value = false
        viewModel.onPartialScan()
    }
}
