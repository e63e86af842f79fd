/*
 * Cleanup for the scanner screen's disposable effect: when disposed, it releases the scanner
 * through the view model and detaches the given observer from the flow's transient result.
 */
package io.garlafen.appflow_android.steps.genericScanner

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

import io.garlafen.appflow_android.appflow.AppFlowViewModel

class ScannerScreenDisposableEffect(
    private val viewModel: ScannerViewModel,
    private val flowCommunicator: AppFlowViewModel,
    private val observable: Observer<Any?>
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.releaseScanner()
        // When transientResult is null, no observer is removed.
        flowCommunicator.transientResult?.removeObserver(observable)
    }
}
