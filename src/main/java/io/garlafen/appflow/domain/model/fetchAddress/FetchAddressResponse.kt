/*
 * Serializable response holding a status string and a nullable AddressData list.
 */
package io.garlafen.appflow.domain.model.fetchAddress

import kotlinx.serialization.Serializable

@Serializable
data class FetchAddressResponse(
    val status: String,
    val data: ArrayList<AddressData>?
)
