/*
 * Builds a NavHost with two routes inside BaseScreen: the invoice list as start destination, and
 * the approval screen, which reads an invoice id and status from optional query arguments. Each
 * screen reports its title through onTitle together with which screen it is. The list screen takes
 * its view model from Koin and the user state from a composition local, and fetches again whenever
 * a filter key changes.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.garlafen.dtdc.riderapp.root.viewmodel.InvoicesViewModel
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import org.koin.androidx.compose.koinViewModel

/** The invoice screens: the filtered list, and one invoice's PDF with its approval. */
@Composable
fun InvoiceNavigation(navController: NavHostController, onTitle: (InvoiceScreens, String) -> Unit) {
    // The NavHost sits inside BaseScreen under the list screen's name, whichever route is showing.
    BaseScreen(title = InvoiceScreens.InvoiceList.screen) {
        NavHost(navController, startDestination = InvoiceScreens.InvoiceList.screen) {
            composable(InvoiceScreens.InvoiceList.screen) {
                InvoiceListScreen(navController) { onTitle(InvoiceScreens.InvoiceList, it) }
            }
            // Both query arguments are optional: navigating with only invoice_id=42 gives an empty
            // status, and a missing argument defaults to an empty string.
            composable(
                "${InvoiceScreens.InvoiceApproval.screen}?invoice_id={invoice_id}&invoice_status={invoice_status}",
                arguments = listOf(
                    navArgument("invoice_id") { type = NavType.StringType; defaultValue = "" },
                    navArgument("invoice_status") { type = NavType.StringType; defaultValue = "" },
                )
            ) { entry ->
                InvoiceApprovalScreen(
                    navController,
                    invoiceID = entry.arguments?.getString("invoice_id").orEmpty(),
                    invoiceStatus = entry.arguments?.getString("invoice_status").orEmpty(),
                    setTitle = { onTitle(InvoiceScreens.InvoiceApproval, it) }
                )
            }
        }
    }
}

/** Fetches again whenever the applied filter changes. */
@Composable
fun InvoiceListScreen(
    navController: NavHostController,
    viewModel: InvoicesViewModel = koinViewModel(),
    userState: UserState = LocalUserStateController.current,
    setTitle: (String) -> Unit = {}
) {
    val filterState = viewModel.filterState
    // Keyed on both dates and the status list, so a change to any of them reruns the block and
    // fetches again; it also runs once on first composition.
    LaunchedEffect(filterState.fromDate.longValue, filterState.toDate.longValue, filterState.statusList.value) {
        setTitle("Invoices")
        viewModel.fetchInvoiceList(userState)
    }
    Column(Modifier.fillMaxSize().background(Color(0xFFF7F7F7))) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(filterState.getDisplayDateRange(), Modifier.weight(1f))
            // The click handler is the function that ToggleFilterAction(viewModel) returns.
            TextButton(onClick = ToggleFilterAction(viewModel)) {
                val count = filterState.filterCount.intValue
                // Shows the count only when a filter is set: 2 reads "Filter (2)", while 0 reads
                // just "Filter".
                Text(if (count > 0) "Filter ($count)" else "Filter")
            }
        }
        if (viewModel.areInvoicesPresent) {
            // InvoiceListItems builds the LazyColumn's items from the view model.
            LazyColumn(contentPadding = PaddingValues(16.dp), content = InvoiceListItems(viewModel, userState, navController))
        } else {
            Text("No invoices for these filters", Modifier.padding(16.dp))
        }
    }
    // Composed outside the Column, and only while showFilter is true.
    if (filterState.showFilter.value) {
        FilterBottomSheet(filterState)
    }
}
