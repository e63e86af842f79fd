/*
 * Singleton no-argument action whose invocation does nothing and returns Unit.
 */
package io.garlafen.appflow_android.steps.imageCapture

internal object VideoUIViewAction1 : () -> Unit {
  override fun invoke() = Unit
}
