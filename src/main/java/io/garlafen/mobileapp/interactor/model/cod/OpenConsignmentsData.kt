/*
 * Serializable outstanding COD amount plus unsettled CN details; both the list and its entries may
 * be null.
 */
package io.garlafen.mobileapp.interactor.model.cod

import kotlinx.serialization.Serializable

@Serializable
data class OpenConsignmentsData(
    val codOutstandingAmt: Double,
    val unsettledCNDetails: List<UnsettledCNDetail?>?
)
