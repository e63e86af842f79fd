/*
 * Declares an OTP check that takes a regex string and a message and returns an Output holding one
 * isValid flag.
 */
package io.garlafen.mobileapp.interactor.usecase.profile

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface ValidateOtpWithRegexUseCase :
    SuspendingUseCase<ValidateOtpWithRegexUseCase.Input, ValidateOtpWithRegexUseCase.Ouput> {
    data class Input(val otpRegex: String, val message: String)
    data class Ouput(val isValid: Boolean)
}
