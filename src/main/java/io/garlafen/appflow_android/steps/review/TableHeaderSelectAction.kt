/*
 * Sets every piece at once from the table header: all are unchecked when the header counts as all
 * checked, otherwise all are checked.
 */
package io.garlafen.appflow_android.steps.review

internal class TableHeaderSelectAction(
    val isAllPieceChecked: Boolean,
    val pieces: List<PieceReviewUI>
)

internal operator fun TableHeaderSelectAction.invoke() {
    if (isAllPieceChecked) {
        pieces.uncheckAll()
    } else {
        pieces.checkAll()
    }
}
