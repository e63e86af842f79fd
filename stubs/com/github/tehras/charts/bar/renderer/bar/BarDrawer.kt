// Stand-in for the tehras charts bar renderer interface (not served): draws one bar into its area.
package com.github.tehras.charts.bar.renderer.bar

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.github.tehras.charts.bar.BarChartData

interface BarDrawer {
    fun drawBar(drawScope: DrawScope, barArea: Rect, bar: BarChartData.Bar)
}
