/*
 * Serializable holder whose string fields default to null when missing from the input.
 */
package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isNDCOtp is the only mutable field; it is read from is_ndc_otp and defaults to false.
 */
@Serializable
data class OtpHistory(
    val otp: String? = null,
    val otp_phone: String? = null,
    val ofd_sms_sent_time: String? = null,
    @SerialName("is_ndc_otp") var isNDCOtp: Boolean = false
)
