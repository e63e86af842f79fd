/*
 * Shows a failed capture's message in a short toast.
 */
package io.garlafen.appflow_android.steps.imageCapture

import android.content.Context
import android.widget.Toast
import androidx.camera.core.ImageCaptureException

class ShowCaptureErrorToast(
    private val context: Context,
) : (ImageCaptureException) -> Unit {
    override fun invoke(it: ImageCaptureException) {
        // Exceptions from building or showing the toast are printed and swallowed, so this error
        // handler does not throw.
        try {
            Toast.makeText(context, "Error: ${it.message}", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
