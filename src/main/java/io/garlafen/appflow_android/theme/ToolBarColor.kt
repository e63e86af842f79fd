/*
 * Maps toolbar parts to palette colours: the container uses Colors.primaryColor, the same colour
 * ScreenColor gives the screen background, while title, navigation icon and action icons all use
 * Colors.black.
 */
package io.garlafen.appflow_android.theme

import androidx.compose.ui.graphics.Color

object ToolBarColor {

    val toolbarContainerColor: Color
        get() = ToolbarContainerColor
    val toolbarTitleColor: Color
        get() = ToolbarTitleColor
    val toolbarNavigationIconColor: Color
        get() = ToolbarNavigationIconColor
    val toolbarActionMenuIconColor: Color
        get() = ToolbarActionMenuIconColor
    private val ToolbarContainerColor = Colors.primaryColor
    private val ToolbarTitleColor = Colors.black
    private val ToolbarNavigationIconColor = Colors.black
    private val ToolbarActionMenuIconColor = Colors.black
}
