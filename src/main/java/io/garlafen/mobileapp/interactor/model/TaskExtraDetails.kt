/*
 * Serializable extra task details: an optional OTP with its history, plus a nullable flag read
 * from the JSON key "is".
 */
package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaskExtraDetails(
    val otp: String? = null,
    @SerialName("otp_history") val otpHistory: List<OtpHistory>? = null,
    @SerialName("is")
    val is_active: String?,
)
