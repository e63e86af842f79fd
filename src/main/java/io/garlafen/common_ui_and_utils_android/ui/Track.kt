package io.garlafen.common_ui_and_utils_android.ui

import androidx.compose.material.SwipeableDefaults

/**
 * These values represent the constants for [Track].
 */
internal object Track {

    /**
     * Ten times the default swipeable velocity threshold.
     */
    val VelocityThreshold = SwipeableDefaults.VelocityThreshold * 10
}
