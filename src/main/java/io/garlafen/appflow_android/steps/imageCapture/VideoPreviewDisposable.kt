/*
 * Releases the held ExoPlayer when the Compose effect that returned this result is disposed.
 */
package io.garlafen.appflow_android.steps.imageCapture

import androidx.compose.runtime.DisposableEffectResult

import com.google.android.exoplayer2.ExoPlayer

class VideoPreviewDisposable(
  private val exoPlayer: ExoPlayer
) : DisposableEffectResult {
  override fun dispose() {
    exoPlayer.release()
  }
}
