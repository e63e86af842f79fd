/*
 * Contract for checking a phone number that may be null, returning a message and a validity flag
 * directly rather than inside a UseCaseResult.
 */
package io.garlafen.appflow.interactor.steps.otp

import com.garlafen.ondemand.core.domain.BaseUseCase

interface ScdPhoneNumberValidationUseCase:BaseUseCase<ScdPhoneNumberValidationUseCase.Input, ScdPhoneNumberValidationUseCase.Output> {
    data class Input(val phoneNumber:String?)
    data class Output(val validationMessage:String, val isValid:Boolean)
}
