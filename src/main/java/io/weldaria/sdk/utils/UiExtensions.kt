/*
 * Small view helpers: screen width in dp, text colour set from a resource id, and hiding empty
 * labels.
 */
package io.weldaria.sdk.utils

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@get:androidx.annotation.Dimension(unit = androidx.annotation.Dimension.DP)
internal val Context.widthDp: Float
    get() {
        val displayMetrics = resources.displayMetrics
        // Divides pixels by density, so 1080 px at density 2.625 gives about 411 dp.
        return displayMetrics.widthPixels / displayMetrics.density
    }

internal fun TextView.textColor(
    context: Context,
    @ColorRes
    color: Int,
) {
    setTextColor(ContextCompat.getColor(context, color))
}

internal const val WIDE_SCREENS = 600f

// Extension function to handle text setting and visibility toggling
internal fun TextView.setTextOrHide(text: String?) {
    // Null, empty or whitespace-only text sets the view to GONE, which also frees its layout
    // space, rather than showing a blank label.
    if (text.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        setText(text)
    }
}
