/*
 * Requests a one-time password for a phone number through the login repository and turns the reply
 * into OtpData holding the expected code pattern. Any exception is logged, printed and converted
 * by extractError into the returned result instead of being thrown.
 */
package io.garlafen.mobileapp.domain.usecase.login.otp

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.domain.model.OtpLoginRequest
import io.garlafen.mobileapp.interactor.data.OtpData
import io.garlafen.mobileapp.interactor.repository.OtpLoginRepository
import io.garlafen.mobileapp.interactor.usecase.login.GenerateOnDutyOtpUseCase

class GenerateOnDutyOtpUseCaseImpl(
    private val otpLoginRepository: OtpLoginRepository,
) : GenerateOnDutyOtpUseCase {

    override suspend fun invoke(input: GenerateOnDutyOtpUseCase.Input): UseCaseResult<OtpData> {
        return try {
            val response =
                otpLoginRepository.otpLogin(OtpLoginRequest(phone = input.phoneNumber))
            // A null response or a missing otpRegex still counts as success, with an empty
            // pattern.
            val data = OtpData(otpRegex = response?.otpRegex.orEmpty())
            UseCaseResult.success(data)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            e.extractError()
        }
    }
}
