package io.weldaria.sdk.utils

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

/**
 * Sets the font size based on a dynamic font size setting and a base font size in SP.
 * @param number A value that adjusts the font size. A higher value increases the size.
 * @param sp The base font size in SP (scale-independent pixels).
 */
fun TextView.setCustomFontSize(number: Int, sp: Float) {
    // Levels 2 to 10 scale by 1 + (number - 1) * 0.1. For example, level 4 with 14sp gives 18.2sp.
    // Levels 0 and 1 and any other value keep the base size.
    when (number) {
        0, 1 -> setTextSize(sp)
        2 -> setTextSize(sp * 1.1f)
        3 -> setTextSize(sp * 1.2f)
        4 -> setTextSize(sp * 1.3f)
        5 -> setTextSize(sp * 1.4f)
        6 -> setTextSize(sp * 1.5f)
        7 -> setTextSize(sp * 1.6f)
        8 -> setTextSize(sp * 1.7f)
        9 -> setTextSize(sp * 1.8f)
        10 -> setTextSize(sp * 1.9f)
        else -> setTextSize(sp)
    }
}

// Extension function to traverse ViewGroup and apply text sizing based on the number
fun ViewGroup.setFont(fontSize :Int) {
    // Loop through all child views in the ViewGroup
    for (i in 0 until childCount) {
        val child = getChildAt(i)

        // If the child view is a TextView, update its text size
        if (child is TextView) {
            // The size is read back from the view, so applying it twice compounds the scale: level
            // 2 twice gives 1.21x.
            child.setCustomFontSize(fontSize, child.context.pixelsToSp(child.textSize))
            child.paint.isAntiAlias=true
        }
        // If the child view is a ViewGroup, recursively apply the function to its children
        else if (child is ViewGroup) {
            child.setFont(fontSize)
        }
    }
}

// Helper function to convert pixels to SP
fun Context.pixelsToSp(px: Float): Float {
    // setTextSize(Float) expects sp, so the pixel textSize is divided by scaledDensity first.
    val scaledDensity = resources.displayMetrics.scaledDensity
    return px / scaledDensity
}
