/*
 * Serializable payload whose fields map to snake_case JSON keys, with the phone number sent under
 * otp_phone.
 */
package io.garlafen.mobileapp.domain.model.otp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the reason id and reason name are non-null.
 */
@Serializable
data class GenerateNDCRequest(
    @SerialName("reference_number")
    val referenceNumber: String?,

    @SerialName("otp_phone")
    val phoneNumber: String?,

    @SerialName("reason_id")
    val reasonId: String,

    @SerialName("reason_name")
    val reasonName: String,

    @SerialName("consignments")
    val consignments: List<String>?,
)
