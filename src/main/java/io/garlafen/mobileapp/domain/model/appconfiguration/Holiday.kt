/*
 * Serializable holiday entry whose date and name default to null when absent.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.Serializable

@Serializable
data class Holiday(
    val date: String? = null,
    val name: String? = null,
)
