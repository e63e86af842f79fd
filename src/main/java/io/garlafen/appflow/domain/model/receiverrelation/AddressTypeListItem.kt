/*
 * Serializable address-type entry whose id and name may both be absent.
 */
package io.garlafen.appflow.domain.model.receiverrelation

import kotlinx.serialization.Serializable

@Serializable
data class AddressTypeListItem(
    val id: String? = null,
    val name: String? = null,
)
