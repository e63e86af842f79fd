/*
 * A callback that calls toggle on the view model's filterState.showFilter holder each time it is
 * invoked.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

import com.garlafen.dtdc.riderapp.root.viewmodel.InvoicesViewModel

internal class ToggleFilterAction(private val viewModel: InvoicesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.filterState.showFilter.toggle()
    }
}
