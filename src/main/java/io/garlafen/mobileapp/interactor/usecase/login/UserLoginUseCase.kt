/*
 * Suspending contract taking username, password and imeiNumber, returning a UseCaseResult that
 * wraps Output's single askOtp flag.
 */
package io.garlafen.mobileapp.interactor.usecase.login

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface UserLoginUseCase : SuspendingUseCase<UserLoginUseCase.Input, UseCaseResult<UserLoginUseCase.Output>> {

    /**
     * isUnified defaults to false, so callers may leave it out.
     */
    data class Input(val username: String, val password: String, val imeiNumber: String,  val isUnified :Boolean = false)
    data class Output(val askOtp: Boolean)
}
