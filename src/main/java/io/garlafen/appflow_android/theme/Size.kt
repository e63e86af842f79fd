/*
 * Holds fixed element sizes in dp behind read-only getters over private constants, plus a separate
 * Sizes object for icons.
 */
package io.garlafen.appflow_android.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Size {

    val sizeXXSmall_2: Dp
        get() = SizeXXSmall_2
    val sizeSmall_4: Dp
        get() = SizeSmall_4
    val sizeMedium_8: Dp
        get() = SizeMedium_8
    val sizeMedium_12: Dp
        get() = SizeMedium_12
    val sizeMedium_16: Dp
        get() = SizeMedium_16
    val sizeLarge_24: Dp
        get() = SizeLarge_24
    val sizeLarge_28: Dp
        get() = SizeLarge_28
    val sizeXLarge_32: Dp
        get() = SizeXLarge_32
    val sizeXLarge_36: Dp
        get() = SizeXLarge_36
    val sizeXXLarge_40: Dp
        get() = SizeXXLarge_40
    val sizeXXXLarge_44: Dp
        get() = SizeXXXLarge_44

    /**
     * Each number suffix is the dp value held, for example SizeLarge_28 is 28.dp.
     */
    private val SizeXXSmall_2 = 2.dp
    private val SizeSmall_4 = 4.dp
    private val SizeMedium_8 = 8.dp
    private val SizeMedium_12 = 12.dp
    private val SizeMedium_16 = 16.dp
    private val SizeLarge_24 = 24.dp
    private val SizeLarge_28 = 28.dp
    private val SizeXLarge_32 = 32.dp
    private val SizeXLarge_36 = 36.dp
    private val SizeXXLarge_40 = 40.dp
    private val SizeXXXLarge_44 = 44.dp
}

// Icon sizes named by the step screens.
object Sizes {
    /**
     * A plain stored value rather than a getter; it equals sizeMedium_16 but is not tied to it, so
     * changing one leaves the other at 16.dp.
     */
    val iconSizeXSmall: Dp = 16.dp
}
