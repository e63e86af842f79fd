/*
 * Declares a suspending use case that takes a reference number and an entered OTP, both nullable,
 * and returns a Boolean result.
 */
package io.garlafen.appflow.interactor.steps.otp

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface ConsentCodeVerificationUseCase : SuspendingUseCase<ConsentCodeVerificationUseCase.Input, UseCaseResult<Boolean>> {

    data class Input(
        val referenceNumber: String?,
        val otpEntered: String?
    )
}
