// Stand-in for the tehras charts label drawer (not served): writes each bar's label under the x axis.
package com.github.tehras.charts.bar.renderer.label

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.github.tehras.charts.bar.text

class SimpleValueDrawer(
    val drawLocation: DrawLocation = DrawLocation.XAxis,
    val labelTextSize: TextUnit = 10.sp,
    val labelTextColor: Color = Color.Black,
) {
    enum class DrawLocation { Inside, Outside, XAxis }

    internal fun textPx(scope: DrawScope, size: TextUnit) = with(scope) { size.toPx() }

    internal fun draw(scope: DrawScope, label: String, x: Float, bottom: Float) =
        scope.text(label, x, bottom - textPx(scope, labelTextSize) * 0.3f, labelTextSize, labelTextColor)
}
