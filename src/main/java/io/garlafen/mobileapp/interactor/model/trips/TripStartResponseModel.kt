/*
 * Serializable pair of optional status and data strings; absent fields decode as null.
 */
package io.garlafen.mobileapp.interactor.model.trips

import kotlinx.serialization.Serializable

@Serializable
data class TripStartResponseModel(
    val status: String? = null,
    val data: String? = null,
)
