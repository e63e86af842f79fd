/*
 * Shows the table header for a group of pieces and lets the user edit it only when none of the
 * pieces is locked.
 */
package io.garlafen.appflow_android.steps.review

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.garlafen.appflow_android.steps.common.ChipUIData

internal class PieceTableHeaderItem(
    val chipUIData: ChipUIData,
    val pieces: List<PieceReviewUI>
)

@Composable
internal operator fun PieceTableHeaderItem.invoke(scope: LazyItemScope) {
    // The header counts as all checked when no piece is locked
    val isAllPieceChecked = pieces.none { it.locked }

    /**
     * An empty list has no locked piece, so its header is editable.
     */
    TableHeader(
        chipUIData = this.chipUIData,
        pieces = pieces,
        isEditable = isAllPieceChecked
    )
}
