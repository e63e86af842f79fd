/*
 * Function object that forwards a back press, with the given lifecycle owner, to the flow view
 * model.
 */
package io.garlafen.appflow_android.steps.pieces

import androidx.lifecycle.LifecycleOwner

import io.garlafen.appflow_android.appflow.AppFlowViewModel

class BackPressAction(
    private val flowCommunicator: AppFlowViewModel,
) : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {
        flowCommunicator.onBackPress(owner)
    }
}
