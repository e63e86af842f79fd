/*
 * Draws one staggered-grid cell by handing its index and the selected-index MutableIntState,
 * shared by every cell built from this instance, to Chip.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

/** Single lambda class for quick filter chips. */
private class QuickFilterChipItem(
    private val selectedFilterIndex: MutableIntState,
) {
    @Composable
    fun invoke(scope: LazyStaggeredGridItemScope, index: Int) {
        Chip(index, selectedFilterIndex)
    }
}
