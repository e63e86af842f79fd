package io.garlafen.common_ui_and_utils_android.ui

import androidx.compose.ui.unit.dp

/**
 * These values represent the constants for [Thumb].
 */
internal object Thumb {

    /**
     * Inside Thumb, the name Size resolves to this value, not the Size object.
     */
    val Size = 40.dp
}
