/*
 * Declares the submission of a phone number with its OTP, which yields an isUpdated flag inside
 * UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.profile

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface VerifyOtpPhoneNumberUpdateUseCase :
    SuspendingUseCase<VerifyOtpPhoneNumberUpdateUseCase.Input, UseCaseResult<VerifyOtpPhoneNumberUpdateUseCase.Output>> {
    /**
     * Both values are strings, so an OTP keeps any leading zeros.
     */
    data class Input(val phoneNumber: String, val otpNumber: String)
    data class Output(val isUpdated: Boolean)
}
