/*
 * Bitmap callback object whose invoke ignores the bitmap it receives.
 */
package io.garlafen.appflow_android.steps.signature

import android.graphics.Bitmap

object SignatureBitmapCallback : (Bitmap) -> Unit {
    override fun invoke(signatureBitmap: Bitmap) {
    }
}
