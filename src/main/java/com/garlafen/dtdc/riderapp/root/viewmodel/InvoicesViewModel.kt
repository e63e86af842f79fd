/*
 * Holds the invoice screens' Compose state (filter, invoice list, PDF link) and runs their network
 * calls. Every call shows loading on the passed UserState, runs the use case in viewModelScope,
 * then writes the result into state or reports an error through the same UserState. The invoice
 * fetch reads its dates and statuses from filterState at call time, so the filter must be set
 * before fetchInvoiceList is called.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.garlafen.dtdc.riderapp.ui.compose.invoice.FilterState
import com.garlafen.dtdc.riderapp.ui.compose.invoice.InvoiceScreens
import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.network.snackError
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.Invoice
import com.garlafen.ondemand.riderapp.interactor.usecase.invoices.FetchInvoiceListUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.invoices.FetchInvoicePdfUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.invoices.SendInvoiceApprovalUseCase
import io.garlafen.common_ui_and_utils_android.models.UserState
import kotlinx.coroutines.launch

class InvoicesViewModel (
    private val fetchInvoiceListUseCase: FetchInvoiceListUseCase,
    private val fetchInvoicePdfUseCase: FetchInvoicePdfUseCase,
    private val approvalUseCase: SendInvoiceApprovalUseCase,
) : BaseViewModel() {

    /**
     * Starts at the default filter; the formatted dates and statusList read it on each access, so
     * they always match the current filter.
     */
    val filterState : FilterState = FilterState.getDefaultFilterState()

    val formattedToDate : String
        get() = DateTime.format(filterState.toDate.longValue, "dd MMM yyyy")

    val formattedFromDate: String
        get() = DateTime.format(filterState.fromDate.longValue, "dd MMM yyyy")

    /**
     * Each selected status's value is uppercased before sending, e.g. "pending" becomes "PENDING".
     */
    private val statusList : List<String>
        get() = filterState.statusList.value.map { it.value.uppercase() }

    fun fetchInvoiceList(userState: UserState){
        userState.showLoading(true)

        viewModelScope.launch {
            // Both date long values are sent as decimal strings.
            val response = fetchInvoiceListUseCase.invoke(
                FetchInvoiceListUseCase.Input(
                        filterState.fromDate.longValue.toString(),
                        filterState.toDate.longValue.toString(),
                statusList
                )
            )
            // Loading is hidden before the branch, so both outcomes clear it.
            userState.showLoading(false)

            if(response.isSuccess){
                // A success with a null payload becomes an empty list, which makes
                // areInvoicesPresent false.
                invoiceList.value = response.getOrNull() ?: emptyList()
            } else {
                // Clearing on failure keeps results from an earlier filter from staying on screen.
                invoiceList.value = emptyList()
                userState.showError(response.errorData)
            }
        }
    }
    val invoiceList: MutableState<List<Invoice>> = mutableStateOf(listOf<Invoice>())

    fun getNavigationString(invoice: Invoice, userState: UserState): String {
        // On invalid data, returns an empty string, so callers must check it before navigating.
        if(!invoice.isDataValid()){
            userState.showError(snackError("ID of invoice clicked is not available!"))
            return ""
        }
        // A null id becomes empty, and a null status falls back to PENDING's value.
        return  "${InvoiceScreens.InvoiceApproval.screen}?invoice_id=${invoice.invoiceId.orEmpty()}&invoice_status=${invoice.status ?: InvoiceStatus.PENDING.value}"
    }



    /**
     * Set only when a non-blank PDF link is received; it keeps the last link otherwise.
     */
    val url: MutableState<String> = mutableStateOf("")

    fun fetchInvoicePDF(invoiceID: String, userState: UserState){
        userState.showLoading(true)

        viewModelScope.launch {
            val response = fetchInvoicePdfUseCase.invoke(
                FetchInvoicePdfUseCase.Input(invoiceID)
            )

            val pdfResponse = response.getOrNull()
            // Both error paths hide loading before showing the error.
            if(pdfResponse == null){
                userState.showLoading(false)
                userState.showError(response.errorData)
                return@launch
            }
            val pdfUrl = pdfResponse.url
            // A null or blank link counts as no PDF, e.g. "  " fails here.
            if(pdfUrl.isNullOrBlank()){
                userState.showLoading(false)
                userState.showError(snackError("No invoice PDF found"))
                return@launch
            }
            url.value = pdfUrl
        }
    }

    val areInvoicesPresent : Boolean
        get() = invoiceList.value.isNotEmpty()

    fun approveInvoice(invoiceID: String, userState: UserState, backPress: () -> Unit = {}){
        userState.showLoading(true)
        viewModelScope.launch {
            val response = approvalUseCase.invoke(SendInvoiceApprovalUseCase.Input(invoiceID))
            userState.showLoading(false)
            // Success also needs the payload to be true; a success carrying false or null falls
            // through to showError.
            if(response.isSuccess && response.getOrNull() == true){
                userState.showToast("Invoice approved successfully")
                // Navigation back happens only after the success toast.
                backPress()
                return@launch
            }
            userState.showError(response.errorData)
        }
    }

    /**
     * Because unknown strings map to PENDING, a status like "unknown" also shows the button.
     */
    fun showApproveButton(status: String): Boolean {
        return status.toStatus() == InvoiceStatus.PENDING
    }
}
