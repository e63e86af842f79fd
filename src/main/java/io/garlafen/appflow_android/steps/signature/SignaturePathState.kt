/*
 * Value holder pairing a drawn Path with the Color and stroke value used to draw it.
 */
package io.garlafen.appflow_android.steps.signature

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

data class SignaturePathState(
    val path: Path,
    val color: Color,
    val stroke: Float,
)
