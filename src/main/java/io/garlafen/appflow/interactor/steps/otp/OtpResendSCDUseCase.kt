/*
 * Matches OtpResendNDCUseCase field for field, but its nested Input and Output are separate types,
 * so values of one cannot be passed to the other.
 */
package io.garlafen.appflow.interactor.steps.otp

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface OtpResendSCDUseCase : SuspendingUseCase<OtpResendSCDUseCase.Input, UseCaseResult<OtpResendSCDUseCase.Output>> {
    data class Input(val isDelivery: Boolean, val taskId: List<String>, val phoneNumber: String?)

    data class Output(val isResent: Boolean)
}
