/*
 * Maps text roles to shared palette colours: primary and secondary text reuse Colors.primaryColor
 * and Colors.secondaryColor, and both disabled shades come from grey entries.
 */
package io.garlafen.appflow_android.theme

import androidx.compose.ui.graphics.Color

object TextColor {

    val textSecondaryColor: Color
        get() = TextSecondaryColor
    val textPrimaryColor: Color
        get() = TextPrimaryColor
    val textDisableColor: Color
        get() = TextDisableColor
    val textDisableColorLight: Color
        get() = TextDisableColorLight
    private val TextSecondaryColor = Colors.secondaryColor
    private val TextPrimaryColor = Colors.primaryColor
    private val TextDisableColor = Colors.greyColor
    private val TextDisableColorLight = Colors.greyLight

}
