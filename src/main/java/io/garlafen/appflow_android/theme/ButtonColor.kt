package io.garlafen.appflow_android.theme

/**
 * Aliases into Colors, so editing Colors changes these button colours too.
 */
object ButtonColor {
    val ButtonPrimaryTextColor = Colors.PrimaryColor
    val ButtonSecondaryTextColor = Colors.SecondaryColor

    //primary Button Background
    val ButtonPrimaryBackgroundColor = Colors.AccentColor

    //secondary Button Background
    val ButtonSecondaryBackgroundColor = Colors.PrimaryColor
    /**
     * Disabled buttons use GreyLight text on a GreyColor background.
     */
    val ButtonDisabledTextColor = Colors.GreyLight

    //disabled button color
    val ButtonDisabledBackgroundColor = Colors.GreyColor

    //secondary button border color
    val ButtonSecondaryBorderColor = Colors.SecondaryColor

    //primary button border color
    val ButtonPrimaryBorderColor = Colors.AccentColor

    val Green = Colors.ButtonGreen
    val Blue = Colors.ButtonBlue
}
