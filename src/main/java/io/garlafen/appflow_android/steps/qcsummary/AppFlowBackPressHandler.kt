/*
 * Wraps the flow view model's back-press handling as a function value that forwards the lifecycle
 * owner to onBackPress.
 */
package io.garlafen.appflow_android.steps.qcsummary

import androidx.lifecycle.LifecycleOwner

import io.garlafen.appflow_android.appflow.AppFlowViewModel

class AppFlowBackPressHandler(private val viewModel: AppFlowViewModel) : (LifecycleOwner) -> Unit {
    override fun invoke(lifecycleOwner: LifecycleOwner) {
        viewModel.onBackPress(lifecycleOwner)
    }
}
