/*
 * Declares a suspending use case that takes an OTP, a delivery flag and a list of task ids, and
 * returns a UseCaseResult wrapping whether the OTP is valid.
 */
package io.garlafen.appflow.interactor.steps.otp

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface Otp2FaVerificationUseCase : SuspendingUseCase<Otp2FaVerificationUseCase.Input, UseCaseResult<Otp2FaVerificationUseCase.Output>> {

    data class Input(val otp: String, val isDelivery: Boolean, val taskId: List<String>)

    data class Output(val isValidOtp: Boolean)

}
