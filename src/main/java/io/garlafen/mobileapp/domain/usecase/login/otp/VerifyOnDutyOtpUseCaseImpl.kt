/*
 * Sends the entered code and phone number to the verification repository and reports whether the
 * reply is valid as a Boolean success. Exceptions are logged and become the result of extractError
 * instead of propagating.
 */
package io.garlafen.mobileapp.domain.usecase.login.otp

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.domain.model.otp.VerifyOtpRequest
import io.garlafen.mobileapp.interactor.repository.VerifyOtpRepository
import io.garlafen.mobileapp.interactor.usecase.login.VerifyOnDutyOtpUseCase

class VerifyOnDutyOtpUseCaseImpl(
    private val verifyOtpRepository: VerifyOtpRepository,
) : VerifyOnDutyOtpUseCase {

    override suspend fun invoke(input: VerifyOnDutyOtpUseCase.Input): UseCaseResult<Boolean> {
        return try {
            val status = verifyOtpRepository.verifyOtp(
                VerifyOtpRequest(otp = input.otp, phone = input.phoneNumber),
            )
            // A null reply counts as false, so it reads as a rejected code rather than an error.
            UseCaseResult.success(status?.isValidResponse() ?: false)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            e.extractError()
        }
    }
}
