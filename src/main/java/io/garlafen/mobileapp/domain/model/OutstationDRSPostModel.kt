/*
 * Serializable model pairing a worker_id with a list of ConsignmentModel entries, written under
 * the property names as they stand.
 */
package io.garlafen.mobileapp.domain.model

import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import kotlinx.serialization.Serializable

@Serializable
data class OutstationDRSPostModel(
    val worker_id: String,
    val consignments: List<ConsignmentModel>
)
