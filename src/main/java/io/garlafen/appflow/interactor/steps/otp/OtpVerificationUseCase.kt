/*
 * Contract for a suspending step that takes an entered one-time code with its flow and task ids
 * and returns a UseCaseResult wrapping one boolean.
 */
package io.garlafen.appflow.interactor.steps.otp

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface OtpVerificationUseCase :
    SuspendingUseCase<OtpVerificationUseCase.Input, UseCaseResult<OtpVerificationUseCase.Output>> {
    data class Input(val otp: String, val flow_id: String, val taskId:String)
    data class Output(val isValidOtp: Boolean)
}
