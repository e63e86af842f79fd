/*
 * SdkLoginRiderUseCase is a SuspendingUseCase that takes its nested Input and yields
 * UseCaseResult<Any?>.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.UserLogin

interface SdkLoginRiderUseCase : SuspendingUseCase<SdkLoginRiderUseCase.Input, UseCaseResult<Any?>> {
    /**
     * Input wraps the same UserLogin type that LoginRiderUseCase takes and adds a non-null orgId
     * String.
     */
    data class Input(
        val userLogin: UserLogin,
        val orgId: String
    )
}
