/*
 * Wraps a lambda in a new OnSingleClickListener, so this view reacts only to its first click.
 */
package io.weldaria.sdk_internal.utils

import android.view.View

internal fun View.setOnSingleClickListener(doClick: (View) -> Unit) {
    setOnClickListener(object : OnSingleClickListener() {
        override fun onOneClick(v: View) {
            doClick.invoke(v)
        }
    })
}
