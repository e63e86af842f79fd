/*
 * Draws one row of the missing child list from the view model's entry at the given index.
 */
package io.garlafen.appflow_android.steps.genericScanner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class MissingChildItem(private val viewModel: ScannerViewModel) {

    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        // An index outside the list, such as 2 in a two-item list, draws nothing.
        viewModel.missingChildCns.value.getOrNull(index)
            ?.let { cnNumber ->
                CustomListItem(cnNumber)
            }

    }

}
