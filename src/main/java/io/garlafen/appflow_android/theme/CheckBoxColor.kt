package io.garlafen.appflow_android.theme

/**
 * Aliases into Colors; Blue follows CheckBoxColorBlue.
 */
object CheckBoxColor {
    val CheckPrimaryColor = Colors.PrimaryColor
    val CheckSecondaryColor = Colors.SecondaryColor

    val Blue = Colors.CheckBoxColorBlue
}
