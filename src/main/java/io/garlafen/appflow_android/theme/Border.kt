package io.garlafen.appflow_android.theme

import androidx.compose.ui.unit.dp

/**
 * Fixed border widths; each name encodes its dp value, e.g. BorderWidth_0_5 is 0.5 dp.
 */
object Border {
    val BorderWidth_0_1 = 0.1f.dp
    val BorderWidth_0_5 = 0.5f.dp
    val BorderWidth_1 = 1.dp
    val BorderWidth_2 = 2.dp
    val BorderWidth_5 = 5.dp
    val BorderWidth_10 = 10.dp
}
