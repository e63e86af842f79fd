/*
 * View and lifecycle helpers: Glide image loading with an optional scale mode and a load callback,
 * lifecycle-bound collection, toasts and debounced dialogs, plus static-style wrappers that
 * forward to the extensions.
 */
package io.garlafen.mobile_library_baseutils.common.util

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The one error mapper the view models share. */
val generalErrorImplementation = GeneralErrorImplementation()

enum class ScaleType { FIT_CENTER, CENTER_INSIDE, CENTER_CROP }

private fun ImageView.loadWith(model: Any?, scaleType: ScaleType?, onResult: ((Boolean) -> Unit)?) {
    var request = Glide.with(this).load(model)
    // A null scale type adds no transformation and leaves Glide's handling for this ImageView as
    // it is.
    request = when (scaleType) {
        ScaleType.FIT_CENTER -> request.fitCenter()
        ScaleType.CENTER_INSIDE -> request.centerInside()
        ScaleType.CENTER_CROP -> request.centerCrop()
        null -> request
    }
    request.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            onResult?.invoke(false)
            // Returning false lets Glide go on with its own failure handling, such as an error
            // drawable; the callback only observes.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onResult?.invoke(true)
            // Returning false lets Glide set the drawable on the view as usual.
            return false
        }
    }).into(this)
}

/** Loads an image URL; onResult tells whether it loaded. */
fun ImageView.displayImage(imageUrl: String?, scaleType: ScaleType? = null, onResult: ((Boolean) -> Unit)? = null) =
    loadWith(imageUrl, scaleType, onResult)

/** Loads an image from a content or file URI. */
fun ImageView.displayImage(uri: Uri?, scaleType: ScaleType? = null, onResult: ((Boolean) -> Unit)? = null) =
    loadWith(uri, scaleType, onResult)

/** Runs the block each time the owner is resumed, cancelling it when it pauses. */
fun LifecycleOwner.observeOnResume(block: suspend CoroutineScope.() -> Unit) {
    // The loop lives in lifecycleScope, so it ends for good when the owner is destroyed; each call
    // starts another loop.
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.RESUMED, block) }
}

/**
 * The extension above compiles to a static method with the same JVM signature, so this wrapper
 * needs its own JVM name to compile; the same holds for showToast below.
 */
@JvmName("observeOnResumeOf")
fun observeOnResume(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = owner.observeOnResume(block)

fun Context.showToast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastIn")
fun showToast(context: Context, message: String?) = context.showToast(message)

@JvmName("showDialogWithDebounceOf")
fun showDialogWithDebounce(dialog: AlertDialog, debounceTime: Long = DEBOUNCE_DEFAULT) =
    dialog.showDialogWithDebounce(debounceTime)
