/*
 * Wraps one required InvoiceData value; with no default, decoding fails when the invoiceData key
 * is absent.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.invoices

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceListResponse(
    val invoiceData: InvoiceData
)
