/*
 * Draws one full-width Material 3 button filled with the success colour, showing the title and
 * then a forward arrow. Clicking runs action, which does nothing by default.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding

/** A full-width success-coloured button with its title and a forward arrow. */
@Composable
fun BottomArrowIconSuccessButton(title: String, action: () -> Unit = {}) {
    // Padding comes after fillMaxWidth, so the button keeps the full width and is inset inside it
    // by Padding.paddingMedium_16.
    Button(
        onClick = action,
        modifier = Modifier.fillMaxWidth().padding(Padding.paddingMedium_16),
        colors = ButtonDefaults.buttonColors(containerColor = Colors.success),
    ) {
        Text(text = title)
        Spacer(Modifier.width(Padding.paddingSmall_8))
        // AutoMirrored flips the arrow in right-to-left layouts. The null description leaves the
        // spoken label to the title text.
        Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null)
    }
}
