/*
 * Wraps a list of Invoice records as a single payload body for kotlinx.serialization.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.invoices

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceData(val invoices: List<Invoice>)
