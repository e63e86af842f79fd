/*
 * Serializable wrapper for one nullable InvoiceID, filterData, which callers must pass even when
 * it is null.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.invoices

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceRequest(val filterData: InvoiceID?)
