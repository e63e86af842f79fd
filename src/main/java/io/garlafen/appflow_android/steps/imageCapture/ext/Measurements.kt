package io.garlafen.appflow_android.steps.imageCapture.ext

/**
 * Data class representing measurements with width and height.
 * 
 * @property width The width of the measurement.
 * @property height The height of the measurement.
 */
internal data class Measurements(
    val width: Int,
    val height: Int
)
