/*
 * Adapts a confirm callback into a no-argument function object that forwards each call.
 */
package io.garlafen.appflow_android.steps.imageCapture

internal class PreviewConfirmAction(private val onConfirm: () -> Unit) : () -> Unit {
  override fun invoke() = onConfirm()
}
