/*
 * An effect cleanup that, on dispose, calls shutdown on whatever the view model's executors state
 * holds; it skips the call when that state is null.
 */
package io.garlafen.appflow_android.steps.kyc

import androidx.compose.runtime.DisposableEffectResult

class KycScreenExecutorDisposer(
    private val viewModel: KycScreenViewModel,
) : DisposableEffectResult {

    override fun dispose() {
        viewModel.executors.value?.shutdown()
    }
}
