/*
 * Declares one suspending OTP verification call whose result is typed only as Any.
 */
package io.garlafen.mobileapp.interactor.repository.profile

import io.garlafen.mobileapp.domain.model.otp.VerifyOtpRequest

interface VerifyOtpPhoneNumberUpdateRepository {
    suspend fun verifyOtp(verifyOtpRequest: VerifyOtpRequest): Any
}
