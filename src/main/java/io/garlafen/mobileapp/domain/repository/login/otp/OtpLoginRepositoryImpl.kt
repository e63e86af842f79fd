/*
 * Passes OTP login requests unchanged to the injected NetworkClient.
 */
package io.garlafen.mobileapp.domain.repository.login.otp

import io.garlafen.mobileapp.domain.model.OtpLoginRequest
import io.garlafen.mobileapp.domain.model.OtpLoginResponse
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.OtpLoginRepository

class OtpLoginRepositoryImpl(private val networkClient: NetworkClient) : OtpLoginRepository {
    /**
     * The call goes to the client's loginOtpGenerate rather than a like-named method, which
     * matters when tracing this flow.
     */
    override suspend fun otpLogin(otpLoginRequest: OtpLoginRequest): OtpLoginResponse {
        return networkClient.loginOtpGenerate(otpLoginRequest)
    }
}
