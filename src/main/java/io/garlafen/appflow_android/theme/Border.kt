/*
 * Shared border widths in dp, from 0.1 to 10, named by their value.
 */
package io.garlafen.appflow_android.theme

import androidx.compose.ui.unit.dp

object Border {
    val borderWidth_0_1 = 0.1f.dp
    val borderWidth_0_5 = 0.5f.dp
    val borderWidth_1 = 1.dp
    val borderWidth_2 = 2.dp
    val borderWidth_5 = 5.dp
    val borderWidth_10 = 10.dp
}
