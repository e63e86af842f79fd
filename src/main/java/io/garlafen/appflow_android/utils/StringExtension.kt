/*
 * Parses a nullable color string, falling back when blank.
 */
package io.garlafen.appflow_android.utils

import androidx.compose.ui.graphics.Color

fun String?.toColor(defaultColor: Color): Color {
    return if (!isNullOrBlank()) {
        // parseColor throws on text it cannot parse.
        Color(android.graphics.Color.parseColor(this))
    } else {
        defaultColor
    }
}
