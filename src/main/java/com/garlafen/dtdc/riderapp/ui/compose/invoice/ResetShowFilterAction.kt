package com.garlafen.dtdc.riderapp.ui.compose.invoice

/** Single lambda class for [FilterBottomSheet]; hides the filter sheet. */
private class ResetShowFilterAction(
    private val filterState: FilterState,
) : () -> Unit {
    /**
     * Only closes the sheet; dates and statuses stay as last applied.
     */
    override fun invoke() {
        filterState.showFilter.value = false
    }
}
