/*
 * Holds one shared composable lambda that draws PiecesActionButtons, so callers reuse the same
 * instance.
 */
package io.garlafen.appflow_android.steps.pieces

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
object ComposableSingletonsPiecesScreenKt {
  @JvmField
  val actionButtons: @Composable () -> Unit = {
    PiecesActionButtons()
  }
}
