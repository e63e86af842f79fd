/*
 * Serializable payload of two booleans, mapped from the keys success and is_valid.
 */
package io.garlafen.mobileapp.domain.model.otp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidateScdNdcResponse(
    @SerialName("success")
    var success: Boolean,
    @SerialName("is_valid")
    var isValid: Boolean
)
