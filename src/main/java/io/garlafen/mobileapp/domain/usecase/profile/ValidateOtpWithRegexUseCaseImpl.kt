/*
 * Reports whether the message contains any match of the OTP regex; the pattern may match anywhere
 * in the message, not only the whole of it.
 */
package io.garlafen.mobileapp.domain.usecase.profile

import io.garlafen.mobileapp.interactor.usecase.profile.ValidateOtpWithRegexUseCase

class ValidateOtpWithRegexUseCaseImpl : ValidateOtpWithRegexUseCase {
    override suspend fun invoke(input: ValidateOtpWithRegexUseCase.Input): ValidateOtpWithRegexUseCase.Ouput {
        val pattern = Regex(input.otpRegex)
        val match = pattern.containsMatchIn(input.message)
        return ValidateOtpWithRegexUseCase.Ouput(isValid = match)
    }
}
