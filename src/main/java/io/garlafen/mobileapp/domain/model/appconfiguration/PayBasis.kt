/*
 * Pairs a serializable pay basis id with its name; both values may be null.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.Serializable

@Serializable
data class PayBasis(
    val id: String?,
    val name: String?
)
