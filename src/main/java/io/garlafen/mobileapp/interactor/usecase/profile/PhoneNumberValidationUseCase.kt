/*
 * Declares a phone number check through BaseUseCase whose Output carries one error string, which
 * defaults to empty.
 */
package io.garlafen.mobileapp.interactor.usecase.profile

import com.garlafen.ondemand.core.domain.BaseUseCase

interface PhoneNumberValidationUseCase :
    BaseUseCase<PhoneNumberValidationUseCase.Input, PhoneNumberValidationUseCase.Output> {
    data class Input(val phoneNumber: String)
    data class Output(val error: String = "")
}
