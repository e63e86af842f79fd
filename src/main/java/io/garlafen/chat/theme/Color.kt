/*
 * Fixed ARGB colors; the first four feed the light and dark palettes in ChatBoxTheme.
 */
package io.garlafen.chat.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val TOPBAR = Color(0xFF2978AD)

// CHAT_THEME
val GUEST_CHAT_THEME = Color(0x342978AD)
val SEND_BUTTON_COLOR = Color(0xFF52C14B)
