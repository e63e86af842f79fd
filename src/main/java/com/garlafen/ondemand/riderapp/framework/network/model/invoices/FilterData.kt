/*
 * Serializable invoice filter holding an optional date range as strings and a status list that
 * defaults to empty.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.invoices

import kotlinx.serialization.Serializable

@Serializable
data class FilterData(
    val fromDate: String? = null,
    val toDate: String? = null,
    val statuses: List<String>? = emptyList()
)
