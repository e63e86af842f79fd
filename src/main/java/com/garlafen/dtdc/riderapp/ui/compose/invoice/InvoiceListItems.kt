/*
 * Fills a lazy column with one InvoiceView for each invoice in the view model's list, with 8dp
 * spacers between them. Tapping an invoice asks the view model for a navigation string for that
 * invoice and user state. It navigates only when that string is not blank.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.garlafen.dtdc.riderapp.root.viewmodel.InvoicesViewModel

import io.garlafen.common_ui_and_utils_android.models.UserState

internal class InvoiceListItems(
    private val viewModel: InvoicesViewModel,
    private val userState: UserState,
    private val navController: NavHostController
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // The item count is read once here, and each item then looks up its invoice by index in
        // the current list value.
        lazyColumn.items(
            count = viewModel.invoiceList.value.size,
        ) {
            val invoice = viewModel.invoiceList.value[it]
            InvoiceView(invoice) { _ ->
                val navString = viewModel.getNavigationString(invoice, userState)
                if (navString.isNotBlank()) {
                    navController.navigate(navString)
                }
            }
            // The last item gets no spacer, so there are spacers only between items; for example,
            // 3 invoices get 2 spacers.
            if (it < viewModel.invoiceList.value.size - 1) {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
