package io.garlafen.appflow_android.theme

/**
 * Aliases into Colors, so editing Colors changes these button colours too.
 */
object ButtonColor {
    val buttonPrimaryTextColor = Colors.primaryColor
    val buttonSecondaryTextColor = Colors.secondaryColor

    //primary Button Background
    val buttonPrimaryBackgroundColor = Colors.accentColor

    //secondary Button Background
    val buttonSecondaryBackgroundColor = Colors.primaryColor
    /**
     * Disabled buttons use GreyLight text on a GreyColor background.
     */
    val buttonDisabledTextColor = Colors.greyLight

    //disabled button color
    val buttonDisabledBackgroundColor = Colors.greyColor

    //secondary button border color
    val buttonSecondaryBorderColor = Colors.secondaryColor

    //primary button border color
    val buttonPrimaryBorderColor = Colors.accentColor

    val green = Colors.buttonGreen
    val blue = Colors.buttonBlue
}
