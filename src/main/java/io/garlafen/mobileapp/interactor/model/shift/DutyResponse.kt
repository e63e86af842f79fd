/*
 * Decodes a duty reply's status and otp_required flag; each stays null if its key is absent.
 */
package io.garlafen.mobileapp.interactor.model.shift

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DutyResponse(
    val status: String? = null,
    @SerialName("otp_required")
    val otpRequired: Boolean? = null
)
