/*
 * Shows a blue circular spinner in the middle of all the space its parent gives.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ShowLoader() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxSize followed by wrapContentSize keeps the indicator at its own size but centred
        // in the full area, so the Box's TopStart alignment does not push it into a corner.
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize()
                .align(Alignment.Center),
            color = Color.Blue
        )
    }
}
