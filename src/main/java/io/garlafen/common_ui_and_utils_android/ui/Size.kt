/*
 * Fixed dp spacing constants from 0 to 32 dp, named by relative size; a numeric suffix, where
 * present, gives the dp value.
 */
package io.garlafen.common_ui_and_utils_android.ui

import androidx.compose.ui.unit.dp

/**
 * These values represent the constants for [Size].
 */
object Size {

    val none = 0.dp

    val extraExtraSmall = 2.dp

    val extraSmall_4 = 4.dp

    val extraSmall = 6.dp

    val small = 8.dp

    val medium_12 = 12.dp

    val medium_14 = 14.dp

    val medium = 16.dp

    val medium_20 = 20.dp

    val large = 24.dp

    val extraLarge = 32.dp
}
