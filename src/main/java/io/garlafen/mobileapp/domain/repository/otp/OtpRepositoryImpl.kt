package io.garlafen.mobileapp.domain.repository.otp

import io.garlafen.mobileapp.domain.model.ResendDeliveryOtpRequest
import io.garlafen.mobileapp.domain.model.ResponseStatus
import io.garlafen.mobileapp.domain.model.otp.GenerateNDCRequest
import io.garlafen.mobileapp.domain.model.otp.GenerateOTPRequest
import io.garlafen.mobileapp.domain.model.otp.ValidateScdNdcRequest
import io.garlafen.mobileapp.domain.model.otp.ValidateScdNdcResponse
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.otp.OtpRepository

/**
 * Implementation of OtpRepository backed by NetworkClient.
 * 
 * This repository handles:
 * - Resending OTP for delivery
 * - Resending contact-less OTP
 * - Resending contact-less NDC OTP
 * - SCD/NDC validation
 * 
 * Resend calls report true only when the response is present and valid.
 */
class OtpRepositoryImpl(
    private val networkClient: NetworkClient
) : OtpRepository {
    
    override suspend fun resendOtpForDelivery(request: ResendDeliveryOtpRequest): Boolean {
        val response = networkClient.resendOtpForDelivery(request)
        // A null response and an invalid one both give false, so callers cannot tell a failed call
        // from a rejected resend.
        return response?.isValidResponse() == true
    }
    
    override suspend fun resendContactLessOtp(request: GenerateOTPRequest): Boolean {
        val response = networkClient.resendContactLessOtp(request)
        // Same rule as resendOtpForDelivery: true only for a non-null, valid response.
        return response?.isValidResponse() == true
    }
    
    override suspend fun resendContactLessNDCOtp(request: GenerateNDCRequest): Boolean {
        val response = networkClient.resendContactLessNDCOtp(request)
        return response?.isValidResponse() == true
    }
    
    /**
     * Unlike the resend calls, this returns the whole response rather than reducing it to a
     * Boolean.
     */
    override suspend fun validateScdNdc(request: ValidateScdNdcRequest): ValidateScdNdcResponse {
        return networkClient.validateScdNdc(request)
    }
}
