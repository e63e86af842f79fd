/*
 * Defines the app's Material 3 light theme plus helpers that build checkbox, text field and button
 * colors. OnDemandAppTheme mixes app R colors and shared MR colors into a lightColorScheme and
 * leaves unspecified roles at their defaults. The helpers extend ColorScheme but take colors from
 * resources or MaterialTheme.colorScheme instead of the receiver. They therefore work only inside
 * a composition, and the text field colors follow whatever theme encloses the call.
 */
@file:JvmName("ThemeKt")

package com.garlafen.dtdc.riderapp.theme

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.garlafen.dtdc.riderapp.R
import io.garlafen.mobileapp.MR

@Composable
fun OnDemandAppTheme(content: @Composable () -> Unit) {
    val primary = colorResource(id = R.color.Primary)
    val onPrimary = colorResource(id = R.color.White)
    val secondary = colorResource(id = MR.colors.secondary.resourceId)
    val background = colorResource(id = R.color.White)
    val tertiary = colorResource(id = R.color.SuccessDark)
    // Gray at 20% alpha gives a faint outline tone that still sits on the white surface variant.
    val outlineVariant = Color.Gray.copy(alpha = 0.2f)
    val surfaceVariant = Color.White

    // Roles not passed here, such as surface or error, keep the lightColorScheme defaults.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = primary,
            onPrimary = onPrimary,
            secondary = secondary,
            tertiary = tertiary,
            onTertiary = Color.White,
            background = background,
            surfaceVariant = surfaceVariant,
            outlineVariant = outlineVariant
        ),
        content = content
    )
}




@Composable
fun ColorScheme.getCheckboxColors(): CheckboxColors {
    // Checked and unchecked boxes share the secondary color, so the state shows only through the
    // primary-colored checkmark.
    return CheckboxDefaults.colors(
        checkedColor = colorResource(id = MR.colors.secondary.resourceId),
        uncheckedColor = colorResource(id = MR.colors.secondary.resourceId),
        checkmarkColor = colorResource(id = MR.colors.primary.resourceId)
    )
}

@Composable
fun ColorScheme.getTextFieldColors(): TextFieldColors {
    // Only the cursor and focused indicator are overridden. Every other text field color keeps
    // TextFieldDefaults.
    return TextFieldDefaults.colors(
        cursorColor = MaterialTheme.colorScheme.secondary,
        focusedIndicatorColor = MaterialTheme.colorScheme.secondary
    )
}




@Composable
fun ColorScheme.getButtonColors(): ButtonColors {
    // Buttons use the shared secondary container with light text, independent of the theme's
    // primary.
    return ButtonDefaults.buttonColors(
        containerColor = colorResource(id = MR.colors.secondary.resourceId),
        contentColor = colorResource(id = MR.colors.lightText.resourceId)
    )
}
