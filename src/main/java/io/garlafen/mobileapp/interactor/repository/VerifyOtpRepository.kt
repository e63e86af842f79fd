/*
 * Declares one suspending call that verifies an OTP request and returns a ResponseStatus.
 */
package io.garlafen.mobileapp.interactor.repository

import io.garlafen.mobileapp.domain.model.ResponseStatus
import io.garlafen.mobileapp.domain.model.otp.VerifyOtpRequest

/**
 * Repository abstraction for OTP verification.
 */
interface VerifyOtpRepository {
    suspend fun verifyOtp(verifyOtpRequest: VerifyOtpRequest): ResponseStatus
}
