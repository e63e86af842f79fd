/*
 * Adds the view model's invalid consignments to a lazy column, one row per entry, each drawn by a
 * single shared InvalidConsignmentItem.
 */
package io.garlafen.appflow_android.steps.genericScanner

import androidx.compose.foundation.lazy.LazyListScope

class InvalidConsignmentList(private val viewModel: ScannerViewModel) {

    operator fun invoke(lazyColumn: LazyListScope) {

        val invalidConsignmentItem = InvalidConsignmentItem(viewModel)

        // The count is the list size at this call, so indices 0 to size-1 reach the item renderer.
        lazyColumn.items(
            count = viewModel.invalidConsignments.value.size,
            itemContent = { index ->
                invalidConsignmentItem.Content(this, index)
            })

    }
}
