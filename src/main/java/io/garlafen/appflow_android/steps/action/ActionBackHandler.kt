/*
 * Wraps onBackPress as a LifecycleOwner callback, always passing the constructor's owner and
 * ignoring the argument given to invoke.
 */
package io.garlafen.appflow_android.steps.action

import androidx.lifecycle.LifecycleOwner

import io.garlafen.appflow_android.appflow.AppFlowViewModel

internal class ActionBackHandler(
    private val flowCommunicator: AppFlowViewModel,
    private val lifecycleOwner: LifecycleOwner
) : (LifecycleOwner) -> Unit {
    override fun invoke(it: LifecycleOwner) = flowCommunicator.onBackPress(lifecycleOwner)
}
