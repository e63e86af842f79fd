/*
 * Button callback whose invocation does nothing, for places that need a () -> Unit handler with no
 * effect.
 */
package io.garlafen.appflow_android.steps.action

internal object PreviewActionButtonHandler : () -> Unit {
    override fun invoke() = Unit
}
