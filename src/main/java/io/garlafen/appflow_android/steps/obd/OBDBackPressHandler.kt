/*
 * Adapts the view model's back-press handling into a function of a LifecycleOwner, forwarding each
 * call with that owner unchanged.
 */
package io.garlafen.appflow_android.steps.obd

import androidx.lifecycle.LifecycleOwner

import io.garlafen.appflow_android.appflow.AppFlowViewModel

class OBDBackPressHandler(
    private val viewModel: AppFlowViewModel,
) : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {
        viewModel.onBackPress(owner)
    }
}
