/*
 * Carries an optional url; a missing key takes the default, while an explicit null decodes as
 * null.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.invoices

import kotlinx.serialization.Serializable

@Serializable
data class InvoicePdfResponse(
    val url: String? = "",
)
