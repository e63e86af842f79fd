package io.garlafen.mobile_library_finance_module.android.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.github.tehras.charts.bar.BarChartData
import com.github.tehras.charts.bar.renderer.bar.BarDrawer

/**
 * The payout graph's bar: a filled bar in the bar's colour with rounded corners.
 */
class CustomBarDesign : BarDrawer {
    override fun drawBar(drawScope: DrawScope, barArea: Rect, bar: BarChartData.Bar) {
        drawScope.drawRoundRect(bar.color, barArea.topLeft, barArea.size, CornerRadius(8f, 8f))
    }
}
