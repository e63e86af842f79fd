/*
 * Holds a decoded search reply: an optional status string and an optional list of pickup
 * customers.
 */
package io.garlafen.appflow.domain.model.fetchAddress

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let either key be missing from the payload without failing decoding.
 */
@Serializable
data class SearchAdhocPickupCustomerResponse(
    @SerialName("status")
    val status: String? = null,
    @SerialName("data")
    val data: List<PickupCustomer>? = null,
)
