/*
 * Adapts a retake callback into a no-argument function object that forwards each call.
 */
package io.garlafen.appflow_android.steps.imageCapture

internal class PreviewRetakeAction(private val onRetake: () -> Unit) : () -> Unit {
  override fun invoke() = onRetake()
}
