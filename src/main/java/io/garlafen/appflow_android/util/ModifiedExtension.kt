/*
 * Modifier that paints a dashed rounded-rectangle outline behind an element's content. It converts
 * the Dp width and corner radius to pixels with the current density, caches a draw lambda keyed on
 * those pixel values and the color, and hands that lambda to drawWithCache.
 */
package io.garlafen.appflow_android.util

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

fun Modifier.dashedBorder(
    strokeWidth: Dp,
    color: Color,
    cornerRadiusDp: Dp
) = composed {
    val density = LocalDensity.current
    val strokeWidthPx = with(density) { strokeWidth.toPx() }
    val cornerRadiusPx = with(density) { cornerRadiusDp.toPx() }

    // The lambda is rebuilt only when the pixel width, the pixel radius or the color changes.
    val onDraw = remember<CacheDrawScope.() -> DrawResult>(strokeWidthPx, cornerRadiusPx, color) {
        {
            onDrawBehind {
                val stroke = Stroke(
                    width = strokeWidthPx,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                )
                val cornerRadius = CornerRadius(cornerRadiusPx)
                // The outline covers the element's full size, and the stroke is centred on its
                // edge.
                drawRoundRect(color = color, cornerRadius = cornerRadius, style = stroke)
            }
        }
    }

    // The border is chained after the modifiers already applied.
    then(Modifier.drawWithCache(onDraw))
}
