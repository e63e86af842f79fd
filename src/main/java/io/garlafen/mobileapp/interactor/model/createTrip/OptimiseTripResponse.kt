/*
 * Decodes an optimise-trip reply. Status and the consignment list stay null when their keys are
 * absent.
 */
package io.garlafen.mobileapp.interactor.model.createTrip

import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import kotlinx.serialization.Serializable

@Serializable
data class OptimiseTripResponse(
    val status: String? = null,
    val data: List<ConsignmentModel>? = null
)
