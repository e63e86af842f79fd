/*
 * Renders a one-letter badge: the first character of the label, upper-cased, in white small body
 * text over a dark gray filled circle. The outer composable picks the character and color, and the
 * nested Tag does the padding and drawing.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.garlafen.appflow_android.theme.Padding

@Composable
fun CommonBadge(
    label: String, modifier: Modifier = Modifier
) {
    // Upper-cased single character drawn on top of a filled circle
    @Composable
    fun Tag(c: Char, color: Color, modifier: Modifier = Modifier) {
        Text(
            text = c.toString().uppercase(),
            modifier = modifier
                .padding(
                    start = Padding.paddingMedium,
                    top = Padding.paddingSmall,
                    end = Padding.paddingMedium,
                    bottom = Padding.paddingSmall
                )
                .drawBehind {
                    // drawCircle centers on the padded text bounds by default, and the radius
                    // equals the start and end padding.
                    val radius = Padding.paddingMedium.toPx()
                    drawCircle(color, radius)
                },
            color = Color.White,
            style = MaterialTheme.typography.bodySmall
        )
    }

    // first() throws on an empty label, so callers must pass at least one character.
    val character = label.first()
    Tag(
        c = character, color = Color.DarkGray, modifier = modifier.padding(4.dp)
    )
}
