/*
 * Draws a small pill-shaped text label and maps a label string to the colours to draw it with.
 * ChipView stacks two rounded backgrounds so the outer colour shows as a thin ring. toChipUI
 * returns a ChipUIData whose colours line up with ChipView's colour parameters.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.garlafen.appflow_android.theme.Colors

@Composable
fun ChipView(
    modifier: Modifier = Modifier,
    text: String,
    outerColor: Color = Colors.borderColorYellow,
    innerColor: Color = Colors.borderColorInnerLightYellow,
    textColor: Color = Color.Black,
    textSize: TextUnit = 8.sp,
    borderThickness: Dp = 1.dp,
    paddingHorizontal: Dp = 5.dp,
    paddingVertical: Dp = 2.dp
) {
    // Order matters: the outer colour fills the pill, padding by borderThickness shrinks the area,
    // then the inner colour fills the rest, leaving a ring borderThickness wide (1 dp by default).
    // RoundedCornerShape(50) rounds by 50 percent, so the ends are fully round.
    Box(
        modifier = modifier
            .background(outerColor, RoundedCornerShape(50))
            .padding(all = borderThickness)
            .background(innerColor, RoundedCornerShape(50))
            .padding(vertical = paddingVertical, horizontal = paddingHorizontal),
        contentAlignment = Alignment.Center
    ) {
        // Line height equals font size, so the 8 sp default text adds no extra vertical space
        // inside the pill.
        Text(
            text = text,
            color = textColor,
            fontSize = textSize,
            lineHeight = textSize,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
    }
}

/** The text and colours of one ChipView. */
data class ChipUIData(val text: String, val textColor: Color, val outerColor: Color, val innerColor: Color)

fun String.toChipUI(): ChipUIData {
    /**
     * Only the exact, case-sensitive string NON-OPENBOX gets the blue set; every other string gets
     * black text on ChipView's yellow defaults.
     */
    return if (this == "NON-OPENBOX") {
        ChipUIData(
            this,
            Colors.chipColorBlue,
            Colors.chipColorBlue,
            Colors.chipColorLightBlue
        )
    } else
    ChipUIData(
        this,
        Color.Black,
        Colors.borderColorYellow,
        Colors.borderColorInnerLightYellow
    )
}

@Preview
@Composable
fun ChipViewPreview() {
    ChipView(
        text = "OPENBOX",
    )
}
