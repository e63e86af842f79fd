/*
 * Fixed ARGB colours for the finance screens' graph, backgrounds, borders, text and top bar; the
 * leading 0xFF makes each one fully opaque.
 */
package io.garlafen.mobile_library_finance_module.android.ui.ui.theme

import androidx.compose.ui.graphics.Color

val BAR_GRAPH_GREEN = Color(0xFF4CAF50)
val BLUE_BG = Color(0xFFE3F2FD)
val BORDER = Color(0xFFDDDDDD)
val GRAPH_LABEL = Color(0xFF616161)
val GRAY20 = Color(0xFF333333)
val GRAY40 = Color(0xFF666666)
val GRAY60 = Color(0xFF999999)
val GREEN_BG = Color(0xFFE8F5E9)
val SUCCESS_GREEN = Color(0xFF2E7D32)
val TEXT_BLUE = Color(0xFF1565C0)
val TOPBAR = Color(0xFF1A237E)
