// Stand-in for the tehras compose charts bar chart (not served): bars drawn on a Compose Canvas, scaled to the largest value.
package com.github.tehras.charts.bar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import com.github.tehras.charts.bar.renderer.bar.BarDrawer
import com.github.tehras.charts.bar.renderer.label.SimpleValueDrawer
import com.github.tehras.charts.bar.renderer.yaxis.SimpleYAxisDrawer

data class BarChartData(val bars: List<Bar>) {
    data class Bar(val value: Float, val color: Color, val label: String)

    val maxBarValue: Float get() = bars.maxOfOrNull { it.value }?.coerceAtLeast(0f) ?: 0f
}

/**
 * This stub draws everything at once, whereas the library's BarChart animates the bars in; here
 * yAxisDrawer defaults to null, so no axis is drawn, while the library defaults it to
 * SimpleYAxisDrawer.
 */
@Composable
fun BarChart(
    barChartData: BarChartData,
    modifier: Modifier = Modifier,
    barDrawer: BarDrawer,
    labelDrawer: SimpleValueDrawer,
    yAxisDrawer: SimpleYAxisDrawer? = null,
) {
    Canvas(modifier = modifier.fillMaxSize()) {
        val left = if (yAxisDrawer != null) labelDrawer.textPx(this, yAxisDrawer.labelTextSize) * 3 else 0f
        val bottom = size.height - labelDrawer.textPx(this, labelDrawer.labelTextSize) * 1.5f
        val max = barChartData.maxBarValue.takeIf { it > 0f } ?: 1f
        yAxisDrawer?.draw(this, max, left, bottom)
        val slot = (size.width - left) / barChartData.bars.size.coerceAtLeast(1)
        barChartData.bars.forEachIndexed { i, bar ->
            val x = left + i * slot + slot * 0.2f
            val area = Rect(x, bottom - bottom * (bar.value.coerceAtLeast(0f) / max), x + slot * 0.6f, bottom)
            barDrawer.drawBar(this, area, bar)
            labelDrawer.draw(this, bar.label, area.center.x, size.height)
        }
    }
}

internal fun DrawScope.text(text: String, x: Float, y: Float, size: TextUnit, color: Color) {
    val paint = android.graphics.Paint().apply {
        isAntiAlias = true; textSize = size.toPx(); this.color = color.toArgb(); textAlign = android.graphics.Paint.Align.CENTER
    }
    drawContext.canvas.nativeCanvas.drawText(text, x, y, paint)
}
