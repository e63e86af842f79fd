/*
 * Request payload serialized with kotlinx.serialization, with each Kotlin property mapped to a
 * snake_case JSON key.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields are mutable, nullable vars that default to an empty string or zero, so callers can fill
 * them in after construction.
 */
@Serializable
data class DrsRequestModel(
    @SerialName("reference_number")
    var referenceNumber: String? = "",
    @SerialName("scan_time")
    var scanTime: Long? = 0L,
    @SerialName("transaction_id")
    var transactionId: String? = "",
    @SerialName("delivery_time_slot")
    var deliveryTimeSlot: String? = "",
)
