/*
 * Holds a decoded server reply, with kotlinx.serialization mapping its snake_case JSON keys onto
 * the Kotlin properties below.
 */
package io.garlafen.mobileapp.domain.model

import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key missing from the JSON still decodes, and callers
 * must null-check each field, including the success and shouldRetry flags.
 */
@Serializable
data class PreparePrsResponse(
    val success: Boolean? = null,
    val reason: String? = null,
    @SerialName("reference_number")
    val referenceNumber: String? = null,
    @SerialName("consignment_data_present")
    val isConsignmentDataPresent: Boolean? = null,
    @SerialName("consignment_data")
    val consignmentData: ConsignmentModel? = null,
    @SerialName("should_retry")
    val shouldRetry: Boolean? = null,
    @SerialName("transaction_id")
    val transactionId: String? = null,
)
