/*
 * Draws one row of a pieces list by index, with 16 dp of space above the first row and below the
 * last.
 */
package io.garlafen.appflow_android.steps.review

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PieceTableItems(val pieces: List<PieceReviewUI>)

@Composable
internal operator fun PieceTableItems.invoke(scope: LazyItemScope, index: Int) {
    if (index == 0) Spacer(
        modifier = Modifier
            .height(16.dp)
            .fillMaxWidth()
    )
    /**
     * The index must lie within pieces, or the lookup throws.
     */
    ItemView(index, pieces[index])

    /**
     * With a single piece, index 0 is also the last index, so that row gets both spacers.
     */
    if (index == pieces.size - 1) Spacer(
        modifier = Modifier
            .height(16.dp)
            .fillMaxWidth()
    )
}
