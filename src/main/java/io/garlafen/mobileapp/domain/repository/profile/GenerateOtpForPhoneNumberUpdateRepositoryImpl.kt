/*
 * Requests an OTP for a phone number update by passing the request straight to the network client
 * and returning its OtpLoginResponse unchanged.
 */
package io.garlafen.mobileapp.domain.repository.profile

import io.garlafen.mobileapp.domain.model.OtpLoginRequest
import io.garlafen.mobileapp.domain.model.OtpLoginResponse
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.profile.GenerateOtpForPhoneNumberUpdateRepository

class GenerateOtpForPhoneNumberUpdateRepositoryImpl(private val networkClient: NetworkClient) : GenerateOtpForPhoneNumberUpdateRepository {

    override suspend fun generateOtp(otpRequest: OtpLoginRequest): OtpLoginResponse {
        return networkClient.generateOtpForPhoneNumber(otpRequest)
    }

}
