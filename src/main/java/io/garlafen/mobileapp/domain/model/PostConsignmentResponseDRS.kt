/*
 * Carries a kotlinx-serialized consignment post result, where success and reference_number must be
 * present and the other fields may be null.
 */
package io.garlafen.mobileapp.domain.model

import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import kotlinx.serialization.Serializable

@Serializable
data class PostConsignmentResponseDRS (
    val success: Boolean,
    val reason: String?,
    val reference_number: String,
    val consignment_data_present: Boolean?,
    val consignment_data: ConsignmentModel?,
    val should_retry: Boolean?,
    val transaction_id: String?,
)
