/*
 * Serializable payload using the same snake_case JSON keys as the NDC request.
 */
package io.garlafen.mobileapp.domain.model.otp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Here the reference number and consignment list are required, and only the phone may be null.
 */
@Serializable
data class GenerateOTPRequest(
    @SerialName("reference_number")
    val referenceNumber: String,

    @SerialName("otp_phone")
    val phoneNumber: String?,

    @SerialName("is_bulk")
    val isBulk: Boolean,

    @SerialName("consignments")
    val consignments: List<String>,
)
