package io.garlafen.common_ui_and_utils_android.ext

import androidx.compose.ui.graphics.Color

/**
 * fromHex will convert hex value into Color value eg. 0xFF0000 will be converted into
 * red color , and you can also pass the opacity value from 0.0f to 1.0f
 */
fun Color.Companion.fromHex(hex: Int, opacity: Float = 1.0f): Color {
    // Only the low 24 bits are read, so any byte above 0xFFFFFF is ignored. For example, 0x336699
    // gives r = 0x33 / 255 = 0.2.
    val r = ((hex and 0xFF0000) shr 16) / 255.0f
    val g = ((hex and 0xFF00) shr 8) / 255.0f
    val b = (hex and 0xFF) / 255.0f
    return Color(r, g, b, opacity)
}

/**
 * This will convert hex string value into Color value ,
 * this hex color code can be #RRGGBB or #RRGGBBAA , an invalid string gives white
 */
fun Color.Companion.fromHex(hexString: String, opacity: Float = 1.0f): Color {

    val rgbaData = getRgbaData(hexString)

    return if (rgbaData != null) {
        // Create a Color object from the extracted RGBA components
        Color(rgbaData.r, rgbaData.g, rgbaData.b, rgbaData.a * opacity)
    } else {
        Color.White
    }
}

private fun getRgbaData(hexString: String): RgbaData? {
    // Check if the string starts with "#"
    if (!hexString.startsWith("#")) {
        return null
    }

    // Parsed as a Long, so an 8-digit value such as FF0000FF keeps its top byte and stays
    // positive.
    val colorValue = hexString.substring(1).toLongOrNull(16) ?: return null

    // Only RGB (6 digits) or RGBA (8 digits) are accepted
    val rgbaData = when (hexString.length) {
        // With #RRGGBB, alpha is fixed at 1.0. For example, "#FF8000" gives r = 1.0, g ≈ 0.502 and
        // b = 0.
        7 -> {
            RgbaData(
                r = ((colorValue and 0xFF0000) ushr 16) / 255.0f,
                g = ((colorValue and 0x00FF00) ushr 8) / 255.0f,
                b = (colorValue and 0x0000FF) / 255.0f,
                a = 1.0f
            )
        }
        // With #RRGGBBAA, alpha is the lowest byte. For example, "#00000080" gives a ≈ 0.502.
        9 -> {
            RgbaData(
                r = ((colorValue and 0xFF000000) ushr 24) / 255.0f,
                g = ((colorValue and 0x00FF0000) ushr 16) / 255.0f,
                b = ((colorValue and 0x0000FF00) ushr 8) / 255.0f,
                a = (colorValue and 0x000000FF) / 255.0f
            )
        }
        else -> null
    }

    return rgbaData
}
