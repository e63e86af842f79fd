package io.garlafen.common_ui_and_utils_android.ui

import androidx.compose.ui.unit.dp

/**
 * These values represent the constants for [Size].
 */
object Size {

    val None = 0.dp

    val ExtraExtraSmall = 2.dp

    /**
     * Number suffixes give the dp value where a step falls between two named steps.
     */
    val ExtraSmall_4 = 4.dp

    val ExtraSmall = 6.dp

    val Small = 8.dp

    val Medium_12 = 12.dp

    val Medium_14 = 14.dp

    val Medium = 16.dp

    val Medium_20 = 20.dp

    val Large = 24.dp

    val ExtraLarge = 32.dp
}
