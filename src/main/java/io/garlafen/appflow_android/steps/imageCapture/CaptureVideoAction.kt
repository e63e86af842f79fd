/*
 * Wraps a video callback and its target Uri as a parameterless action, invoked later.
 */
package io.garlafen.appflow_android.steps.imageCapture

import android.net.Uri

internal class CaptureVideoAction(private val onCaptureVideo: (Uri) -> Unit, private val videoToUploadUri: Uri) : () -> Unit {
  override fun invoke() {
    onCaptureVideo(videoToUploadUri)
  }
}
