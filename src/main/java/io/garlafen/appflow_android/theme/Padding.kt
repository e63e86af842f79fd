/*
 * Holds the app's fixed spacing scale in dp; each public property is a read-only getter returning
 * one of the private constants below, so callers cannot change the values. Suffixed names carry
 * their dp value, while the unsuffixed aliases at the end pick one step of the scale for each size
 * word.
 */
package io.garlafen.appflow_android.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Object class to define padding values in Dp
 */
object Padding {

    /**
     * Getters run on each access, after the object has set its private constants, so they can
     * refer to constants declared further down.
     */
    val paddingExtraSmall_1: Dp
        get() = PaddingExtraSmall_1
    val paddingXXSmall_2: Dp
        get() = PaddingXXSmall_2
    val paddingSmall_4: Dp
        get() = PaddingSmall_4
    val paddingSmall_8: Dp
        get() = PaddingSmall_8
    val paddingMedium_12: Dp
        get() = PaddingMedium_12
    val paddingMedium_20: Dp
        get() = PaddingMedium_20
    val paddingLarge_24: Dp
        get() = PaddingLarge_24
    val paddingXLarge_32: Dp
        get() = PaddingXLarge_32
    val paddingXLarge_36: Dp
        get() = PaddingXLarge_36
    val paddingXXLarge_40: Dp
        get() = PaddingXXLarge_40
    val paddingExtraLarge_48: Dp
        get() = PaddingExtraLarge_48

    val paddingExtraLarge_70: Dp
        get() = PaddingExtraLarge_70

    val paddingExtraLarge_200: Dp
        get() = PaddingExtraLarge_200

    val paddingMedium_16: Dp
        get() = PaddingMedium_16
    val paddingLarge_28: Dp
        get() = PaddingLarge_28
    private val PaddingExtraSmall_1 = 1.dp
    private val PaddingXXSmall_2 = 2.dp
    private val PaddingSmall_4 = 4.dp
    private val PaddingSmall_8 = 8.dp
    private val PaddingMedium_12 = 12.dp
    private val PaddingMedium_16 = 16.dp
    private val PaddingMedium_20 = 20.dp
    private val PaddingLarge_24 = 24.dp
    private val PaddingLarge_28 = 28.dp
    private val PaddingXLarge_32 = 32.dp
    private val PaddingXLarge_36 = 36.dp
    private val PaddingXXLarge_40 = 40.dp
    private val PaddingExtraLarge_48 = 48.dp
    private val PaddingExtraLarge_70 = 70.dp

    private val PaddingExtraLarge_200 = 200.dp

    /**
     * The aliases do not take the first suffixed value of their size word: paddingSmall gives 8.dp
     * rather than 4.dp, and paddingMedium gives 16.dp rather than 12.dp or 20.dp.
     */
    val paddingExtraSmall: Dp get() = PaddingExtraSmall_1
    val paddingXXSmall: Dp get() = PaddingXXSmall_2
    val paddingSmall: Dp get() = PaddingSmall_8
    val paddingMedium: Dp get() = PaddingMedium_16
    val paddingLarge: Dp get() = PaddingLarge_24
    val paddingXXLarge: Dp get() = PaddingXXLarge_40
    val paddingExtraLarge: Dp get() = PaddingExtraLarge_48
}
