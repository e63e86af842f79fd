/*
 * Effect result that, on dispose, removes the given observer from the view model's transientResult
 * so the screen stops receiving results.
 */
package io.garlafen.appflow_android.steps.otp

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

import io.garlafen.appflow_android.appflow.AppFlowViewModel

private class OtpScreenDisposer(
        private val flowCommunicator: AppFlowViewModel,
        private val observable: Observer<Any?>
) : DisposableEffectResult {
    override fun dispose() {
        flowCommunicator.transientResult?.removeObserver(observable)
    }
}
