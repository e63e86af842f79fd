// Stand-in for the tehras charts y-axis drawer (not served): the axis line with labels at 0, half and the top value.
package com.github.tehras.charts.bar.renderer.yaxis

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.github.tehras.charts.bar.text

class SimpleYAxisDrawer(
    val labelTextSize: TextUnit = 10.sp,
    val labelTextColor: Color = Color.Black,
    val labelValueFormatter: (Float) -> String = { it.toString() },
) {
    internal fun draw(scope: DrawScope, max: Float, left: Float, bottom: Float) = with(scope) {
        drawLine(labelTextColor, Offset(left, 0f), Offset(left, bottom))
        listOf(0f, max / 2, max).forEach { v ->
            text(labelValueFormatter(v), left / 2, bottom - bottom * (v / max), labelTextSize, labelTextColor)
        }
    }
}
