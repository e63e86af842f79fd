/*
 * A callback that does nothing when invoked and returns Unit.
 */
package io.garlafen.appflow_android.steps.kyc

internal object KycPhotoViewDismissAction: () -> Unit {
    override fun invoke() = Unit
}
