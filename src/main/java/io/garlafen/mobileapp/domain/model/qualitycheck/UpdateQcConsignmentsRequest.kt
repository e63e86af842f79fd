/*
 * Serializable request body that carries a list of QCData consignment entries to update.
 */
package io.garlafen.mobileapp.domain.model.qualitycheck

import io.garlafen.appflow.models.QCData
import kotlinx.serialization.Serializable

@Serializable
data class UpdateQcConsignmentsRequest(
    val consignments: List<QCData>
)
