/*
 * Declares an OTP request for a phone number update: the number goes in and an otpRegex string
 * comes back inside UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.profile

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface GenerateOtpForPhoneNumberUpdateUseCase :
    SuspendingUseCase<GenerateOtpForPhoneNumberUpdateUseCase.Input, UseCaseResult<GenerateOtpForPhoneNumberUpdateUseCase.Output>> {
    data class Input(val phoneNumber: String)
    /**
     * This String fits the otpRegex input of ValidateOtpWithRegexUseCase, so the two can be
     * chained.
     */
    data class Output(val otpRegex: String)
}
