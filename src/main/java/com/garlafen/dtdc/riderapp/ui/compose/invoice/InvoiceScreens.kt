/*
 * Pairs each invoice screen with the string used to identify it.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

enum class InvoiceScreens(val screen: String) {
    InvoiceList("invoice_list"),
    InvoiceApproval("invoice_approval")
}
