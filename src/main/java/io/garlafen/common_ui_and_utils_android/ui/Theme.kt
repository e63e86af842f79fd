package io.garlafen.common_ui_and_utils_android.ui

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Dark slate blue of the dialog texts. */
val PickledBluewood = Color(0xFF314459)

/** Text styles of the dialogs: h2 is their action and link text. */
val typography = Typography(h2 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium))
