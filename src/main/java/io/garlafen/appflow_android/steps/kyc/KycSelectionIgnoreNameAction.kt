/*
 * A callback that takes a name string, ignores it and returns Unit.
 */
package io.garlafen.appflow_android.steps.kyc

internal object KycSelectionIgnoreNameAction : (String) -> Unit {
    override fun invoke(name: String) = Unit
}
