/*
 * Walks a context's wrapper chain to find the Activity it belongs to.
 */
package io.garlafen.appflow_android.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    // Reached once the chain hits a non-wrapper context without finding an Activity.
    throw IllegalStateException("no activity")
}
