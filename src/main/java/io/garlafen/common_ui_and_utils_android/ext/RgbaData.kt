/*
 * Holds red, green, blue and alpha as floats, each 0–1 from getRgbaData.
 */
package io.garlafen.common_ui_and_utils_android.ext

data class RgbaData(
    val r: Float,
    val g: Float,
    val b: Float,
    val a: Float
)
