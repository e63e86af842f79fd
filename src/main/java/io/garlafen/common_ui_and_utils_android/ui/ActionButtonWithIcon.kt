/*
 * Draws a tappable icon-and-label action in one of two layouts chosen by isVertical. The vertical
 * form is a plain clickable Column with a small icon above a tiny 6.sp caption. The horizontal
 * form puts an icon and label Row inside a Material TextButton. Both forms tint the icon and text
 * with the theme's secondary colour and show the label upper-cased.
 */
package io.garlafen.common_ui_and_utils_android.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import io.garlafen.mobileapp.MR

@Composable
fun ActionButtonWithIcon(
    isVertical: Boolean = false,
    icon: ImageVector,
    text: String,
    onClick: () -> Unit
) {
    // Holds the most recent onClick across recompositions. Only the horizontal branch reads it;
    // the vertical branch passes onClick straight to clickable.
    val currentOnClick by rememberUpdatedState(onClick)

    if (isVertical) {
        // Click handling sits directly on the Column, so this form gets none of TextButton's
        // container padding or minimum size.
        Column(
            modifier = Modifier.clickable(onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The content description formats the shared button description string with the label
            // as its argument, so it describes the action by its text.
            Icon(
                imageVector = icon,
                contentDescription = stringResource(MR.strings.content_desc_button.resourceId, text),
                modifier = Modifier.size(Size.medium_20),
                tint = MaterialTheme.colorScheme.secondary
            )

            // The two padding modifiers add up, so the bottom gap is extraExtraSmall plus small
            // while the top gap is extraExtraSmall alone.
            Text(
                text = text.uppercase(),
                modifier = Modifier
                    .padding(horizontal = Size.small, vertical = Size.extraExtraSmall)
                    .padding(bottom = Size.small),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.bodySmall.copy(
                    fontSize = 6.sp,
                    fontWeight = FontWeight.Black
                )
            )
        }
    } else {
        // TextButton supplies the click handling, ripple and button sizing around the Row.
        TextButton(
            onClick = currentOnClick
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = stringResource(MR.strings.content_desc_button.resourceId, text),
                    modifier = Modifier.size(Size.medium),
                    tint = MaterialTheme.colorScheme.secondary
                )

                // Start padding separates the label from the icon. Unlike the vertical caption,
                // the font size stays at the bodySmall default.
                Text(
                    text = text.uppercase(), modifier = Modifier.padding(start = Size.extraSmall),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontWeight = FontWeight.Black
                    )
                )
            }
        }
    }
}
