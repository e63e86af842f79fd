/*
 * Draws a rounded text button filled with the caller's color, with its label upper-cased and shown
 * in white, plus a preview that renders it in the theme's secondary color.
 */
package io.garlafen.common_ui_and_utils_android.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun ActionButton(color: Color, text: String, onClick: () -> Unit,fontSize : TextUnit = 12.sp, modifier: Modifier) {
    val shape = RoundedCornerShape(Size.small)
    // The content color becomes the default for the Text below, which sets no color of its own.
    val colors =
        ButtonDefaults.buttonColors(
            containerColor = color,
            contentColor = Color.White
        )
    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = colors
    ) {
        // For example, "Button" shows as "BUTTON"; bodySmall keeps its other settings, with only
        // size and weight replaced.
        Text(
            text = text.uppercase(),textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall.copy(
                fontSize = fontSize,
                fontWeight = FontWeight.Black
            )
        )
    }
}

@Preview
@Composable
fun ActionButtonPreview() {
    ActionButton(
        color = MaterialTheme.colorScheme.secondary,
        text = "Button",
        onClick = {},
        modifier = Modifier
    )
}
