/*
 * Composable that hands the view model's current path list, draw color, brush state and pad color
 * to DrawingCanvas, filling all available space.
 */
package io.garlafen.appflow_android.steps.signature

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun SignatureCanvasContent(
    viewModel: SignatureViewModel,
    drawColor: MutableState<Color>,
    drawBrush: MutableFloatState,
    modifier: Modifier,
    signaturePadColor: Color
) {
    // Reading path.value here subscribes this composable, so a new list from clearPathState
    // triggers recomposition.
    val drawPaths = viewModel.path
    DrawingCanvas(
        viewModel,
        drawColor,
        drawBrush,
        drawPaths.value,
        modifier
            .fillMaxSize(),
        signaturePadColor
    )
}
