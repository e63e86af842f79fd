package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.Serializable

/**
 * A hub named in the rider activity logging config (branch or franchisee hub).
 */
@Serializable
data class HubDetail(
    val code: String? = null,
    val lat: String? = null,
    val lng: String? = null
)
