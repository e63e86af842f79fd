/*
 * Holds the outcome of one object-detection run: top score, threshold flag, and label.
 */
package io.garlafen.objectDetection.util

data class ObjectDetectionProcessingData (
    val efficacyRate: Float,
    val efficacyRateFlag: Boolean,
    val label: String
)
