/*
 * Singleton no-argument action that performs no work when invoked, returning Unit.
 */
package io.garlafen.appflow_android.steps.imageCapture

internal object VideoUIViewAction2 : () -> Unit {
  override fun invoke() = Unit
}
