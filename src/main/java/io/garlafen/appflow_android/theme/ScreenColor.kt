/*
 * Exposes one screen background colour, taken from Colors.primaryColor.
 */
package io.garlafen.appflow_android.theme

import androidx.compose.ui.graphics.Color

object ScreenColor {

    val screenBackgroundColor: Color
        get() = ScreenBackgroundColor
    private val ScreenBackgroundColor = Colors.primaryColor
}
