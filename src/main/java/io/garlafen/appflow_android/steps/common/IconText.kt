/*
 * Renders a clickable row made of an icon and a bold label, and greys both out when disabled. One
 * enabled flag decides whether the row reacts to clicks and which colours the icon and label use.
 * The icon can carry a circular outline in its own colour.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.TextColor

@Composable
fun IconText(
    modifier: Modifier,
    imageVector: ImageVector,
    isEnable: Boolean? = true,
    text: String,
    textColor: Color = Colors.primaryColorLight,
    onClick: (() -> Unit)? = null,
    outlinedIcon: Boolean = true,
    iconModifier: Modifier = Modifier
        .size(18.dp)
        .padding(
            Padding.paddingXXSmall
        )
) {
    // The click handler is attached only when isEnable is exactly true and onClick is set. A null
    // isEnable is treated as disabled.
    val clickableModifier = if (isEnable == true && onClick != null) {
        modifier.clickable { onClick() }
    } else {
        modifier
    }

    // The icon always uses the fixed primary colour when enabled. It ignores textColor, so a
    // custom label colour does not reach the icon.
    val iconColor = if (isEnable == true) {
        Colors.primaryColorLight
    } else {
        TextColor.textDisableColor
    }

    Row(
        modifier = clickableModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // With the default iconModifier, the border comes after the size and padding, so the
        // circle is drawn around the inset area rather than the full 18dp box.
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = if (outlinedIcon) iconModifier.border(
                Padding.paddingExtraSmall,
                iconColor,
                CircleShape
            ) else iconModifier,
            tint = iconColor
        )
        // This gap reuses the same spacing token as the default icon padding.
        Spacer(modifier = Modifier.size(Padding.paddingXXSmall))
        Text(
            text = text,
            color = if (isEnable == true) textColor else TextColor.textDisableColor,
            fontWeight = FontWeight.Bold,
            style = LocalTextStyle.current.merge(
                MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = 1.2.em,
                )
            ),
        )
    }
}

/**
 * The preview passes an empty onClick, so the row renders in its enabled, clickable state.
 */
@Preview
@Composable
fun IconTextPreview() {
    IconText(
        modifier = Modifier, imageVector = Icons.Rounded.Refresh, text = "Scan", onClick = {}
    )
}
