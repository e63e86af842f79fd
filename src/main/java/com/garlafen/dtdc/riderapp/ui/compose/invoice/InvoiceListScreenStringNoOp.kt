/*
 * A private callback that takes a String, ignores it and does nothing.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

private data object InvoiceListScreenStringNoOp : (String) -> Unit {
    override fun invoke(it: String) {
    }

}
