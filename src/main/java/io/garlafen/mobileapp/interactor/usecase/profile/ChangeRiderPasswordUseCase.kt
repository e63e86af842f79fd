/*
 * Declares a password-change contract that takes one password string and returns a boolean status
 * wrapped in UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.profile

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface ChangeRiderPasswordUseCase : SuspendingUseCase<ChangeRiderPasswordUseCase.Input, UseCaseResult<ChangeRiderPasswordUseCase.Output>> {
    data class Input(val password: String)
    data class Output(val status: Boolean)
}
