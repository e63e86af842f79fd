/*
 * Provides a white filled send icon as a composable lambda, labelled "Send" for accessibility
 * services.
 */
package io.garlafen.chat.ui.userchat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Typed as a composable lambda value, so callers pass it without wrapping it.
 */
internal val sendIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Send,
        contentDescription = "Send",
        tint = Color.White
    )
}
