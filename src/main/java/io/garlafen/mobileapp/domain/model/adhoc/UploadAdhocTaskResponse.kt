/*
 * Serializable pairing of an optional status string with nullable update-status data.
 */
package io.garlafen.mobileapp.domain.model.adhoc

import io.garlafen.mobileapp.domain.model.UpdateStatusResponseData
import kotlinx.serialization.Serializable

/**
 * Only status has a default, so under default Json settings a missing data key fails decoding,
 * while an absent status decodes as null.
 */
@Serializable
data class UploadAdhocTaskResponse(
    val status: String? = null,
    val data: UpdateStatusResponseData?,
)
