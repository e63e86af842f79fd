/*
 * Draws a bold text label over an icon inside one centred Box, and the whole area is clickable.
 * The icon and the text both take textColor when isEnable is true and the theme's disable colour
 * otherwise. The click handler runs either way.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.TextColor

@Composable
fun SuperImposeIconText(
    modifier: Modifier = Modifier,
    painter: Painter,
    isEnable: Boolean? = true,
    text: String,
    textColor: Color = TextColor.textSecondaryColor,
    onClick: () -> Unit
) {
    // The caller's modifier comes first and clickable comes before the padding, so the large top
    // and bottom padding is part of the touch area.
    Box(
        modifier = modifier
            .then(
                Modifier.clickable {
                    onClick()
                }
            )
            .padding(
                top = Padding.paddingLarge,
                bottom = Padding.paddingLarge,
            ),
        contentAlignment = Alignment.Center
    ) {

        // Because isEnable is nullable, comparing it with true makes null look the same as false.
        val iconTint = if (isEnable == true) textColor else TextColor.textDisableColor

        Icon(
            painter = painter,
            contentDescription = "Sample",
            modifier = Modifier.padding(Padding.paddingMedium),
            tint = iconTint
        )

        val textTint = if (isEnable == true) textColor else TextColor.textDisableColor

        Text(
            text = text,
            color = textTint,
            fontWeight = FontWeight.Bold,
            style = LocalTextStyle.current.merge(
                MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = 1.2.em,
                )
            )
        )
    }
}
