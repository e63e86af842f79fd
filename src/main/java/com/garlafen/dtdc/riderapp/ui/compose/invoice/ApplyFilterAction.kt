/*
 * Applies the filter sheet's choices: it writes from and to dates derived from the picker state
 * into FilterState, stores the checked statuses, updates the filter count, then hides the sheet.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api

/** Single lambda class for [FilterBottomSheet]; applies the chosen dates and checked statuses, then hides the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
private class ApplyFilterAction(
    private val filterState: FilterState,
    private val dateRangePickerState: DateRangePickerState,
    private val statusList: List<StatusFilterData>,
) : () -> Unit {
    override fun invoke() {
        filterState.fromDate.longValue = getFinalFromDate(filterState, dateRangePickerState)
        filterState.toDate.longValue = getFinalToDate(filterState, dateRangePickerState)
        // Unchecked rows are dropped, so if none are checked an empty status list is stored.
        val checkedList = statusList.filter { it.isChecked.value }
        filterState.statusList.value = checkedList.map { it.status }
        filterState.setFilterCount()
        filterState.showFilter.value = false
    }
}
