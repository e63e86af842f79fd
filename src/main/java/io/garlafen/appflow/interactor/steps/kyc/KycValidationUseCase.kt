/*
 * Declares a suspending use-case contract that maps a KYC config, the earlier KYC output and a
 * task id to a wrapped validity result.
 */
package io.garlafen.appflow.interactor.steps.kyc

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

import kotlinx.serialization.Serializable

interface KycValidationUseCase :
    SuspendingUseCase<KycValidationUseCase.Input, UseCaseResult<KycValidationUseCase.Output>> {
    @Serializable
    data class Input(val config: KycUseCase.Config, val userInput: KycUseCase.Output, val taskId: String)

    /**
     * errorMessage defaults to null, so a result can be built from isValid alone.
     */
    data class Output(val isValid: Boolean, val errorMessage: String? = null)
}
