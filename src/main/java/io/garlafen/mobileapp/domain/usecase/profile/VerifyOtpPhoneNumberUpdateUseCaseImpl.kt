/*
 * Verifies the OTP entered for a phone number update by sending the OTP and phone number through
 * the repository. Any non-null response counts as verified and a null one as not verified. Both
 * outcomes come back as success results, so callers must read the Output flag. Exceptions are
 * logged and mapped by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.profile

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.domain.model.otp.VerifyOtpRequest
import io.garlafen.mobileapp.interactor.repository.profile.VerifyOtpPhoneNumberUpdateRepository
import io.garlafen.mobileapp.interactor.usecase.profile.VerifyOtpPhoneNumberUpdateUseCase

class VerifyOtpPhoneNumberUpdateUseCaseImpl(
    private val verifyOtpPhoneNumberUpdateRepository: VerifyOtpPhoneNumberUpdateRepository
): VerifyOtpPhoneNumberUpdateUseCase {
    override suspend fun invoke(input: VerifyOtpPhoneNumberUpdateUseCase.Input): UseCaseResult<VerifyOtpPhoneNumberUpdateUseCase.Output> {
        return try {
            // The response's content is not inspected; only whether it is null decides the flag.
            val response = verifyOtpPhoneNumberUpdateRepository.verifyOtp(VerifyOtpRequest(otp = input.otpNumber, phone = input.phoneNumber))
            if(response == null){
                UseCaseResult.success(VerifyOtpPhoneNumberUpdateUseCase.Output(false))
            }else{
                UseCaseResult.success(VerifyOtpPhoneNumberUpdateUseCase.Output(true))
            }
        }catch (throwable: Exception){
            Logger.e("UseCaseResultError", "error -> $throwable")
            throwable.printStackTrace()
            throwable.extractError()
        }
    }
}
