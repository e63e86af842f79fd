/*
 * Cleanup for a Compose DisposableEffect. When the effect leaves composition, it detaches the
 * given observer from the view model's transientResult, and does nothing if either of them is
 * null.
 */
package io.garlafen.appflow_android.steps.payment

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

import io.garlafen.appflow_android.appflow.AppFlowViewModel

class PaymentScreenDisposable(
    private val flowCommunicator: AppFlowViewModel?,
    private val observable: Observer<Any?>
):
    DisposableEffectResult {
    override fun dispose() {
        flowCommunicator?.transientResult?.let {
            it.removeObserver(observable)
        }
    }
}
