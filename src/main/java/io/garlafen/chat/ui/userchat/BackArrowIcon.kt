/*
 * Defines a reusable composable that draws the white filled back arrow labelled "Go Back".
 */
package io.garlafen.chat.ui.userchat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Held as a lambda value so it can be passed directly into slots that take composable content.
 */
internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "Go Back",
        tint = Color.White,

        )

}
