package io.garlafen.mobileapp.domain.repository.login.otp

import io.garlafen.mobileapp.domain.model.ResponseStatus
import io.garlafen.mobileapp.domain.model.otp.VerifyOtpRequest
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.VerifyOtpRepository

/**
 * Implementation of VerifyOtpRepository
 * 
 * Key Features:
 * - Calls NetworkClient.verifyOtpRequest() for OTP verification
 */
class VerifyOtpRepositoryImpl(private val networkClient: NetworkClient) : VerifyOtpRepository {
    
    /**
     * Verifies the OTP using NetworkClient.
     * 
     * @param verifyOtpRequest The OTP verification request
     * @return the ResponseStatus returned by NetworkClient
     */
    override suspend fun verifyOtp(verifyOtpRequest: VerifyOtpRequest): ResponseStatus {
        // NetworkClient errors are not caught here, so they propagate to whoever calls verifyOtp.
        return networkClient.verifyOtpRequest(verifyOtpRequest)
    }
}
