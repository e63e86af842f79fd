/*
 * Serializable pair of a nullable cn string and a required Double balance.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class CnDetail(
    val cn: String?,
    val balance: Double
)
