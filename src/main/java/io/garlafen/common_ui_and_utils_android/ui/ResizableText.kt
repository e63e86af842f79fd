/*
 * Picks a font size from the width the text is given, then draws the text at that size.
 * ResizableText reads the maximum width from BoxWithConstraints in dp and passes it to ChildView.
 * ChildView asks TextWidthCalculator for a base size, scales it and clamps it between the minimum
 * and maximum before drawing. TextWidthCalculator runs a binary search over candidate sizes, and
 * each step measures the string through getTextWidth.
 */
package io.garlafen.common_ui_and_utils_android.ui

import android.util.Log
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import kotlin.math.max
import kotlin.math.min

@Composable
fun ResizableText(
    text: String,
    style: TextStyle,
    minFontSize: Int,
    maxFontSize: Int,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(modifier) {
        // The width is in dp, and toInt drops any fraction, so 359.7 dp becomes 359.
        val maxParentWidth = maxWidth.value.toInt()
        ChildView(text, maxParentWidth, minFontSize, maxFontSize, style)
    }
}

@Composable
private fun ChildView(
    text: String,
    maxParentWidth: Int,
    minFontSize: Int,
    maxFontSize: Int,
    style: TextStyle) {
    val textWidth = TextWidthCalculator(text, style, maxParentWidth)
    Log.d("logs", "$maxParentWidth - $minFontSize - $textWidth")

    // The base size is scaled by 2.4, then clamped. For example, 20 gives 48.0, which lies in
    // 18..60, so 48 sp is used; 5 gives 12.0, which is raised to 18 sp.
    val finalFontSize = min(
        maxFontSize.toDouble(),
        max(minFontSize.toDouble(), (textWidth * 2.4))
    ).sp

    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        style = style.copy(
            fontSize = finalFontSize
        ),
    )
}

/**
 * Binary search for the smallest font size at which the measured text width reaches [parentWidth].
 */
@Composable
private fun TextWidthCalculator(
    s: String,
    style: TextStyle,
    parentWidth: Int
): Int {
    // Candidate font sizes run from 0 to parentWidth. If parentWidth is 0 or less the loop is
    // skipped and 0 is returned, which the clamp in ChildView then raises to the minimum.
    var left = 0
    var right = parentWidth

    while (left < right) {
        val mid = (left + right) / 2
        val width = getTextWidth(s, style, mid)
        // Measured widths are in pixels, so dividing by density turns them into dp, the same unit
        // as parentWidth.
        if (width / LocalDensity.current.density >= parentWidth) {
            right = mid
        } else {
            left = mid + 1
        }
        println("final : text_width: $s $left $left -> $width $parentWidth")
    }
    // If no candidate reaches parentWidth, left climbs until it equals parentWidth, and that value
    // is returned.
    return left
}

@Composable
private fun getTextWidth(s: String, style: TextStyle, fontSize: Int): Int {
    val textMeasure = rememberTextMeasurer()
    return textMeasure.measure(s, style = style.copy(fontSize = fontSize.sp)).size.width
}

@Preview
@Composable
fun ResizableTextPreview() {
    ResizableText(
        text = "hello",
        style = TextStyle(
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            textAlign = TextAlign.Justify
        ),
        minFontSize = 18,
        maxFontSize = 60
    )
}
