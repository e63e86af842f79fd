/*
 * Maps OTP limit data from JSON: remaining attempts, a block duration and time, and a mobile
 * number, each null when absent.
 */
package com.garlafen.dtdc.riderapp.models.login

import com.google.gson.annotations.SerializedName
import java.util.Date

data class OTPData(
    @SerializedName("otp_unblock_duration")val otpBlockedDuration: Int? = null,
    @SerializedName("otp_unblock_time")val otpBlockedTime: Date? = null,
    @SerializedName("remaining_otp_attempts")val remainingOtpAttempts: Int? = null,
    @SerializedName("mobile_number")val mobileNumber: String? = null
)
