/*
 * Forwards each LiveData change to the view model's onResult, exposing that function reference so
 * observers built around it count as equal.
 */
package io.garlafen.appflow_android.steps.completepickupv2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ResultObserver(private val model: CompletePickupV2ViewModel) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        model.onResult(it)
    }

    override fun getFunctionDelegate(): Function<*> = model::onResult

    // Observers wrapping the same view model function compare equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the same delegate that equals compares, so equal observers also share a hash code.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
