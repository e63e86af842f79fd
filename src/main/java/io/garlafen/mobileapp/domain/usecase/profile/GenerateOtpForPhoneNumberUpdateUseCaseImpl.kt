/*
 * Requests an OTP for changing the rider's phone number by sending the number to the repository as
 * an OtpLoginRequest. When the response is usable, it returns the response's regex, which is later
 * used to spot the OTP in a message. A null response or a "failure" status yields a generic snack
 * bar error. Thrown exceptions are logged and mapped by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.profile

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.domain.model.OtpLoginRequest
import io.garlafen.mobileapp.domain.model.OtpLoginResponse
import io.garlafen.mobileapp.interactor.repository.profile.GenerateOtpForPhoneNumberUpdateRepository
import io.garlafen.mobileapp.interactor.usecase.profile.GenerateOtpForPhoneNumberUpdateUseCase

class GenerateOtpForPhoneNumberUpdateUseCaseImpl(
    private val generateOtpForPhoneNumberUpdateRepository: GenerateOtpForPhoneNumberUpdateRepository
): GenerateOtpForPhoneNumberUpdateUseCase {
    override suspend fun invoke(input: GenerateOtpForPhoneNumberUpdateUseCase.Input): UseCaseResult<GenerateOtpForPhoneNumberUpdateUseCase.Output> {
        return try {
            val response: OtpLoginResponse? = generateOtpForPhoneNumberUpdateRepository.generateOtp(OtpLoginRequest(input.phoneNumber))
            // The second argument is ignoreCase = false, so the comparison is case-sensitive. Only
            // the exact "failure" is rejected; for example, "FAILURE" is treated as success.
            if(response != null && !response.status.equals("failure", false)){
                UseCaseResult.success(GenerateOtpForPhoneNumberUpdateUseCase.Output(otpRegex = response.otpRegex))
            }else {
                // This single fixed message covers both the null response and the failure status.
                UseCaseResult.failure(ErrorData.GeneralError(true, DisplayType.SnackBar("Something went wrong.")))
            }
        }catch (throwable: Exception){
            Logger.e("UseCaseResultError", "error -> $throwable")
            throwable.printStackTrace()
            throwable.extractError()
        }
    }
}
