/*
 * A click listener that forwards only the first click to onOneClick and ignores every later click,
 * since it never re-enables itself.
 */
package io.weldaria.sdk_internal.utils

import android.view.View

internal abstract class OnSingleClickListener : View.OnClickListener {
    private var enabled = true

    override fun onClick(v: View) {
        if (enabled) {
            enabled = false
            onOneClick(v)
        }
    }

    abstract fun onOneClick(v: View)
}
