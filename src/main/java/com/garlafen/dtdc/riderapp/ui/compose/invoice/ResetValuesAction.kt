package com.garlafen.dtdc.riderapp.ui.compose.invoice

/** Single lambda class for [FilterBottomSheet]; resets the filter values. */
private class ResetValuesAction(
    private val filterState: FilterState,
) : () -> Unit {
    /**
     * Delegates to FilterState.resetValues; this class holds no state of its own.
     */
    override fun invoke() {
        filterState.resetValues()
    }
}
