package io.garlafen.appflow_android.theme

import androidx.compose.ui.graphics.Color

/**
 * Values are 0xAARRGGBB; the first byte is alpha, FF meaning opaque.
 */
object Colors {
    val PrimaryColor = Color(0xFFFFFFFF)
    val AccentColor = Color(0XFFFF4081)
    /**
     * Alpha A9 leaves this partly see-through, unlike the opaque entries.
     */
    val PrimaryColorLight = Color(0xA9002C64)
    val SecondaryColor = Color(0xFF065492)
    val GreyColor = Color(0xFFBDBDBD)
    val GreyLight = Color(0XFFE0E0E0)

    /**
     * Alpha 00 makes this invisible whatever the RGB bytes are.
     */
    val Transparent = Color(0x00E0E0E0)
    val Black = Color(0xFF000000)
    val Yellow = Color(0xFFFFC107)
    val LightBlue = Color(0xFF7DBCEE)
    val Success = Color(0XFF03833A)

    val BorderColorYellow = Color(0xFFF0A105)
    val BorderColorInnerLightYellow = Color(0XFFFFFBE6)

    // App Colors
    val CheckBoxColorBlue = Color(0XFF2874F0)
    val ChipColorBlue = Color(0xFF22A1E4)
    val ChipColorLightBlue = Color(0xFFE6F7FF)


    /** button chip */
    val ButtonGreen = Color(0xff52C14B)
    /**
     * Same value as CheckBoxColorBlue but kept separate, so either can change alone.
     */
    val ButtonBlue = Color(0XFF2874F0)
    val SegmentGreen = Color(0xFF21AF49)

    val instructionBgYellow = Color(0xFFFFF8E1)

    val Graphite = Color(0XFF333333)
    val Red = Color(0XFFD32F2F)


    val InvoiceStatusPending = Color(0XFFFA541C)

    val InvoiceStatusProcessing = Color(0xFFDC9405)

    val InvoiceStatusProcessed = Color(0XFF4BB418)

}
