/*
 * Carries one nullable invoice identifier as a payload for kotlinx.serialization.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.invoices

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceID(
    val invoiceId : String?
)
