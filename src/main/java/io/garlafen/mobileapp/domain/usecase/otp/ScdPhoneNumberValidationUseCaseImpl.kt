/*
 * Checks a phone number against the shared phoneNumberRegex, which matches must fit across the
 * whole string. A null or non-matching number gives isValid = false with a prompt. A match gives
 * isValid = true with an empty message.
 */
package io.garlafen.mobileapp.domain.usecase.otp

import io.garlafen.appflow.interactor.steps.otp.ScdPhoneNumberValidationUseCase
import io.garlafen.mobileapp.domain.const_.phoneNumberRegex

internal class ScdPhoneNumberValidationUseCaseImpl : ScdPhoneNumberValidationUseCase {

    override fun invoke(input: ScdPhoneNumberValidationUseCase.Input): ScdPhoneNumberValidationUseCase.Output {
        val inputPhone = input.phoneNumber
        if (inputPhone != null && phoneNumberRegex.toRegex().matches(inputPhone)) {
            return ScdPhoneNumberValidationUseCase.Output(
                validationMessage = "",
                isValid = true
            )
        }
        return ScdPhoneNumberValidationUseCase.Output(
            validationMessage = "Please enter valid phone number",
            isValid = false
        )
    }
}
