/*
 * Declares one suspending call that requests an OTP for a phone number change; its response may be
 * null.
 */
package io.garlafen.mobileapp.interactor.repository.profile

import io.garlafen.mobileapp.domain.model.OtpLoginRequest
import io.garlafen.mobileapp.domain.model.OtpLoginResponse

interface GenerateOtpForPhoneNumberUpdateRepository {
    suspend fun generateOtp(otpRequest: OtpLoginRequest): OtpLoginResponse?
}
