/*
 * Defines fixed color constants and builds Material 3 component color sets from them. Each getter
 * is @Composable because the Material Defaults builders must run inside composition, so these can
 * be read only from composable code.
 */
package io.garlafen.appflow_android.theme

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import io.garlafen.mobileapp.MR

object Colors {
    val primaryColor = Color(0xFFFFFFFF)
    val accentColor = Color(0XFFFF4081)
    /**
     * Alpha byte A9 makes this variant partly see-through, unlike the opaque base colors.
     */
    val primaryColorLight = Color(0xA9002C64)
    val secondaryColor = Color(0xFF065492)
    val greyColor = Color(0xFFBDBDBD)
    val greyLight = Color(0XFFE0E0E0)

    /**
     * Alpha byte 00 makes this fully transparent, whatever its RGB part.
     */
    val transparent = Color(0x00E0E0E0)
    val black = Color(0xFF000000)
    val yellow = Color(0xFFFFC107)
    val lightBlue = Color(0xFF7DBCEE)
    val success = Color(0XFF03833A)

    val borderColorYellow = Color(0xFFF0A105)
    val borderColorInnerLightYellow = Color(0XFFFFFBE6)

    // App Colors
    val checkBoxColorBlue = Color(0XFF2874F0)
    val chipColorBlue = Color(0xFF22A1E4)
    val chipColorLightBlue = Color(0xFFE6F7FF)


    /** button chip */
    val buttonGreen = Color(0xff52C14B)
    /**
     * Same value as checkBoxColorBlue, but a separate constant, so changing one leaves the other.
     */
    val buttonBlue = Color(0XFF2874F0)
    val segmentGreen = Color(0xFF21AF49)

    val instructionBgYellow = Color(0xFFFFF8E1)

    val graphite = Color(0XFF333333)
    val red = Color(0XFFD32F2F)


    val invoiceStatusPending = Color(0XFFFA541C)

    val invoiceStatusProcessing = Color(0xFFDC9405)

    val invoiceStatusProcessed = Color(0XFF4BB418)

}

//Colors of Components based on theme

val ColorScheme.textFieldColors: TextFieldColors
    /**
     * Overrides only text, cursor, focused indicator and label colors; other slots keep
     * TextFieldDefaults values, and the ColorScheme receiver is not read.
     */
    @Composable
    get() = TextFieldDefaults.colors(
        focusedTextColor = Colors.black,
        cursorColor = Color.Black,
        focusedIndicatorColor = Color.Gray,
        focusedLabelColor = Colors.black,
        unfocusedLabelColor = Colors.black
    )

val ColorScheme.checkboxColors: CheckboxColors
    /**
     * Resolves MR resource ids through colorResource, so the colors come from app resources at
     * composition time.
     */
    @Composable
    get() = CheckboxDefaults.colors(
        checkedColor = colorResource(MR.colors.secondary.resourceId),
        uncheckedColor = colorResource(MR.colors.secondary.resourceId),
        checkmarkColor = colorResource(MR.colors.primary.resourceId),
    )

/**
 * Uses secondaryColor for text, cursor, both borders and both labels, so focus changes none of
 * these.
 */
val outlineColors: TextFieldColors
    @Composable
    get() = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Colors.secondaryColor,
        cursorColor = Colors.secondaryColor,
        focusedBorderColor = Colors.secondaryColor,
        unfocusedBorderColor = Colors.secondaryColor,
        focusedLabelColor = Colors.secondaryColor,
        unfocusedLabelColor = Colors.secondaryColor,
    )

/**
 * Same slots as ColorScheme.checkboxColors, but from fixed Colors values.
 */
val checkBoxColor: CheckboxColors
    @Composable
    get() = CheckboxDefaults.colors(
        checkedColor = Colors.secondaryColor,
        uncheckedColor = Colors.secondaryColor,
        checkmarkColor = Colors.primaryColor,
    )

/**
 * Selected and unselected share secondaryColor, so only the inner dot shows selection.
 */
val radioButtonColor: RadioButtonColors
    @Composable
    get() = RadioButtonDefaults.colors(
        selectedColor = Colors.secondaryColor,
        unselectedColor = Colors.secondaryColor,
    )
