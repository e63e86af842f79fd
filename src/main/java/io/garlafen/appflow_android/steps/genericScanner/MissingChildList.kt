/*
 * Adds the view model's missing child consignments to a lazy column, one row per entry, drawn
 * through one shared MissingChildItem.
 */
package io.garlafen.appflow_android.steps.genericScanner

import androidx.compose.foundation.lazy.LazyListScope

class MissingChildList(private val viewModel: ScannerViewModel) {

    operator fun invoke(lazyColumn: LazyListScope) {

        val childItem = MissingChildItem(viewModel)

        // The count comes from the list size at this call, so each index passed to Content starts
        // within range.
        lazyColumn.items(
            count = viewModel.missingChildCns.value.size,
            itemContent = { index ->
                childItem.Content(this, index)
            })

    }
}
