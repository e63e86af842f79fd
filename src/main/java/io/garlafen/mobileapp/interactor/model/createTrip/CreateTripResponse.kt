/*
 * Wraps the response's data list; a missing data key decodes to null.
 */
package io.garlafen.mobileapp.interactor.model.createTrip

import kotlinx.serialization.Serializable

@Serializable
data class CreateTripResponse(
    val data: List<CreateTripResponseItem>? = null
)
