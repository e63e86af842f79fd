/*
 * Invoice list request body whose filterData is optional and defaults to null when omitted.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.invoices

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceListRequest(val filterData: FilterData? = null)
