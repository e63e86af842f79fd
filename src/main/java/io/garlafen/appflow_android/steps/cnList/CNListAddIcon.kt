/*
 * Holds a composable lambda that draws the filled Add icon, tinted with the theme's secondary
 * color and given no content description.
 */
package io.garlafen.appflow_android.steps.cnList

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import io.garlafen.appflow_android.theme.Colors

val cnListAddIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = null,
        tint = Colors.secondaryColor
    )
}
