/*
 * Hides the missing child dialog by setting isShowMissingChild to false.
 */
package io.garlafen.appflow_android.steps.genericScanner

class MissingChildDismiss(private val viewModel: ScannerViewModel) {
    operator fun invoke() {
        viewModel.isShowMissingChild.value = false
    }
}
