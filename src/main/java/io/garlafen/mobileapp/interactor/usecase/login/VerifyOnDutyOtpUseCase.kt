/*
 * Suspending contract taking a phone number and an OTP string, returning a UseCaseResult wrapping
 * a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.login

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface VerifyOnDutyOtpUseCase : SuspendingUseCase<VerifyOnDutyOtpUseCase.Input, UseCaseResult<Boolean>> {

    data class Input(val phoneNumber: String, val otp: String)
}
