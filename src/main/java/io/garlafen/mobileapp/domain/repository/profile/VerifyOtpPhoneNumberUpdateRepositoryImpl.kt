/*
 * Verifies the OTP for a phone number update by forwarding the request to the network client and
 * returning its result, typed as Any, without inspecting it.
 */
package io.garlafen.mobileapp.domain.repository.profile

import io.garlafen.mobileapp.domain.model.otp.VerifyOtpRequest
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.profile.VerifyOtpPhoneNumberUpdateRepository

class VerifyOtpPhoneNumberUpdateRepositoryImpl(private val networkClient: NetworkClient) : VerifyOtpPhoneNumberUpdateRepository {

    override suspend fun verifyOtp(verifyOtpRequest: VerifyOtpRequest): Any {
        return networkClient.validateOtpForPhoneNumber(verifyOtpRequest)
    }
}
