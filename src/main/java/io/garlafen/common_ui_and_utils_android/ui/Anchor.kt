/*
 * Names the two edges, start or end, something can anchor to.
 */
package io.garlafen.common_ui_and_utils_android.ui

enum class Anchor {
    Start,
    End
}
