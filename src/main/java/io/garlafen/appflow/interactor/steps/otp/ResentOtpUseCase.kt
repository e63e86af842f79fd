/*
 * Contract for a suspending step that asks for a task's code to be sent again and returns a
 * UseCaseResult holding a flag and a message.
 */
package io.garlafen.appflow.interactor.steps.otp

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface ResentOtpUseCase :
    SuspendingUseCase<ResentOtpUseCase.Input, UseCaseResult<ResentOtpUseCase.Output>> {
    /**
     * Only taskId is required; the other two ids default to null when omitted.
     */
    data class Input(
        val taskId: String,
        val pieceReferenceNumber: String? = null,
        val flowId: String? = null,
    )
    data class Output(val isResent: Boolean, val message: String)
}
