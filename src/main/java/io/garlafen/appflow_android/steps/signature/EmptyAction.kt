/*
 * Shared no-op action object whose invoke does nothing.
 */
package io.garlafen.appflow_android.steps.signature

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
