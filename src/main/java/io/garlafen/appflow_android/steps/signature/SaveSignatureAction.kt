/*
 * Save callback that shows a short toast when the last stored path is empty and otherwise asks the
 * view model for a bitmap.
 */
package io.garlafen.appflow_android.steps.signature

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast

class SaveSignatureAction(private val viewModel: SignatureViewModel, private val context: Context, private val onComplete: (Bitmap) -> Unit) : () -> Unit {
    override fun invoke() {
        if (viewModel.path.value.last().path.isEmpty)
        {
            Toast.makeText(
                context,
                "Signature is empty",
                Toast.LENGTH_SHORT
            ).show()
        }else{
            // signatureBitMap returns null by default, so onComplete runs only once it has been
            // replaced.
            val bitmap = viewModel.signatureBitMap()
            if (bitmap != null){
                onComplete(bitmap)
            }
        }

    }
}
