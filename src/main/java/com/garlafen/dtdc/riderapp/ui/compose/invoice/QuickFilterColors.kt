/*
 * Groups the background, border and text colors used to draw a quick filter.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

import androidx.compose.ui.graphics.Color

data class QuickFilterColors(
    val bgColor: Color,
    val borderColor: Color,
    val textColor: Color
)
