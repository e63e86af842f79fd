/*
 * Declares a suspending use case that takes the requested duty status and returns a UseCaseResult
 * wrapping an Output.
 */
package io.garlafen.mobileapp.interactor.usecase.shift

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import kotlinx.serialization.Serializable

interface ChangeDutyStatusUseCase : SuspendingUseCase<ChangeDutyStatusUseCase.Input, UseCaseResult<out ChangeDutyStatusUseCase.Output>> {
    /**
     * Being Serializable, Input can be encoded by kotlinx.serialization.
     */
    @Serializable
    data class Input(
        val newStatus: Boolean,
    )

    /**
     * Output holds a single flag, showOtpScreen.
     */
    data class Output(
        val showOtpScreen: Boolean
    )
}
