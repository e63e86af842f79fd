/*
 * Holds the Compose state behind an invoice filter: whether the filter is shown, a date range, the
 * selected statuses, a count of active filters and a quick-filter index. Callers change these
 * holders, then call onFilterApplied to recompute filterCount from the quick-filter index and the
 * statuses. resetValues puts every holder back to its default and hides the filter. The default
 * range covers the 30 days up to DateTime.currentTimeMillis. Because this is a data class of
 * mutable holders, a copy shares the same holders as the original.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf

import com.garlafen.dtdc.riderapp.root.viewmodel.InvoiceStatus
import com.garlafen.ondemand.core.framework.datetime.DateTime

data class FilterState(
    val showFilter: MutableState<Boolean>,
    val fromDate: MutableLongState,
    val toDate: MutableLongState,
    val statusList: MutableState<List<InvoiceStatus>>,
    val filterCount: MutableIntState,
    val selectedQuickFilterIndex: MutableIntState,
) {
    // One for an active quick filter plus one for each deselected status
    fun setFilterCount() {
        var count = if (selectedQuickFilterIndex.intValue != -1) 1 else 0
        // Each status missing from statusList counts once; for example, with 4 statuses, 3
        // selected and a quick filter at index 2, the count is 1 + 1 = 2.
        count += invoiceStatuses().size - statusList.value.size
        filterCount.intValue = count
    }

    fun onFilterApplied() = setFilterCount()

    fun resetValues() {
        fromDate.longValue = currentTimeMillis - duration30Days
        toDate.longValue = currentTimeMillis
        statusList.value = invoiceStatuses()
        filterCount.intValue = 0
        // -1 means no quick filter is selected, which is the value setFilterCount checks for.
        selectedQuickFilterIndex.intValue = -1
        showFilter.value = false
    }

    fun getDisplayDateRange(): String {
        val startDate = fromDate.longValue.formatDate()
        val endDate = toDate.longValue.formatDate()
        return "$startDate - $endDate"
    }

    companion object {
        /**
         * 30 days in milliseconds: 30 × 86,400,000 = 2,592,000,000.
         */
        private const val duration30Days = 2592000000L
        /**
         * This getter reads the clock on every access, so fromDate and toDate are set from two
         * separate reads.
         */
        val currentTimeMillis get() = DateTime.currentTimeMillis()

        /**
         * Each call builds new state holders anchored at the current time.
         */
        @JvmStatic fun getDefaultFilterState() =
                FilterState(
                    showFilter = mutableStateOf(false),
                    fromDate = mutableLongStateOf(currentTimeMillis - duration30Days),
                    toDate = mutableLongStateOf(currentTimeMillis),
                    statusList = mutableStateOf(invoiceStatuses()),
                    filterCount = mutableIntStateOf(0),
                    selectedQuickFilterIndex = mutableIntStateOf(-1),
                )
    }
}
