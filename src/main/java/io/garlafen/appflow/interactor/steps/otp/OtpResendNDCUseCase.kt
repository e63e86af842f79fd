/*
 * Declares a suspending resend use case taking a delivery flag, a list of task ids and a nullable
 * phone number, and reporting whether the OTP was resent.
 */
package io.garlafen.appflow.interactor.steps.otp

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface OtpResendNDCUseCase : SuspendingUseCase<OtpResendNDCUseCase.Input, UseCaseResult<OtpResendNDCUseCase.Output>> {
    data class Input(val isDelivery: Boolean, val taskId: List<String>, val phoneNumber: String?)

    data class Output(val isResent: Boolean)
}
