/*
 * Checks a phone number string in a fixed order: empty, then the accepted formats, then too short,
 * else invalid. An Output built with no error argument means the number passed.
 */
package io.garlafen.mobileapp.domain.usecase.profile

import io.garlafen.mobileapp.interactor.usecase.profile.PhoneNumberValidationUseCase

class PhoneNumberValidationUseCaseImpl :PhoneNumberValidationUseCase{
    override fun invoke(input: PhoneNumberValidationUseCase.Input): PhoneNumberValidationUseCase.Output {
        val phoneNumber = input.phoneNumber

        // Only the last ten characters are checked to be digits, and the prefix is checked with
        // startsWith. For length 10 the whole string must therefore be digits. For example,
        // "09876543210" passes through the 11-character branch.
        return when {
            phoneNumber.isEmpty() -> {
                PhoneNumberValidationUseCase.Output(error = "Please enter phone number")
            }
            // 10 digits, optionally prefixed with +91, 91 or 0
            (phoneNumber.length == 10 ||
                    (phoneNumber.length == 13 && phoneNumber.startsWith("+91", true)) ||
                    (phoneNumber.length == 12 && phoneNumber.startsWith("91", true)) ||
                    (phoneNumber.length == 11 && phoneNumber.startsWith("0", true))) &&
                    phoneNumber.takeLast(10).all { it in '0'..'9' } -> {
                PhoneNumberValidationUseCase.Output()
            }
            // This is reached only after the format test failed. For example, "98765abc" (8
            // characters) gets this message, while "98765abcde" (10 characters with letters) gets
            // "Invalid phone number".
            phoneNumber.length < 10 -> {
                PhoneNumberValidationUseCase.Output(error = "Phone number should at least be 10 digits")
            }
            else -> {
                PhoneNumberValidationUseCase.Output(error = "Invalid phone number")
            }
        }
    }

}
