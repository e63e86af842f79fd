/*
 * Draws one row of the invalid consignment list from the view model's entry at the given index.
 */
package io.garlafen.appflow_android.steps.genericScanner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class InvalidConsignmentItem(private val viewModel: ScannerViewModel) {

    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        // getOrNull makes an out-of-range index, such as 3 in a three-item list, draw nothing
        // instead of throwing.
        viewModel.invalidConsignments.value.getOrNull(index)
            ?.let { cnNumber ->
                CustomListItem(cnNumber)
            }

    }

}
