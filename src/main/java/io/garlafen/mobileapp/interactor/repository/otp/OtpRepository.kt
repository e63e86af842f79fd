/*
 * Declares suspending OTP calls: resending a delivery OTP, validating a ValidateScdNdcRequest, and
 * resending contactless OTPs. The three resend calls report only a Boolean, while validation
 * returns a full response model.
 */
package io.garlafen.mobileapp.interactor.repository.otp

import io.garlafen.mobileapp.domain.model.ResendDeliveryOtpRequest
import io.garlafen.mobileapp.domain.model.otp.GenerateNDCRequest
import io.garlafen.mobileapp.domain.model.otp.GenerateOTPRequest
import io.garlafen.mobileapp.domain.model.otp.ValidateScdNdcRequest
import io.garlafen.mobileapp.domain.model.otp.ValidateScdNdcResponse

interface OtpRepository {
    suspend fun resendOtpForDelivery(request: ResendDeliveryOtpRequest):Boolean

    suspend fun validateScdNdc(request: ValidateScdNdcRequest): ValidateScdNdcResponse


    suspend fun resendContactLessOtp(request: GenerateOTPRequest) : Boolean

    suspend fun resendContactLessNDCOtp(request: GenerateNDCRequest) : Boolean

}
