/*
 * Check box colors aliasing Colors entries, so they follow its values.
 */
package io.garlafen.appflow_android.theme

object CheckBoxColor {
    val checkPrimaryColor = Colors.primaryColor
    val checkSecondaryColor = Colors.secondaryColor

    val blue = Colors.checkBoxColorBlue
}
