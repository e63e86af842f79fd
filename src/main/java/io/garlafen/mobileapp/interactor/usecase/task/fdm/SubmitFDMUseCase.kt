/*
 * Declares a suspending use case that submits accepted and rejected string lists for one manifest
 * number and returns a UseCaseResult wrapping Output.
 */
package io.garlafen.mobileapp.interactor.usecase.task.fdm

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

/**
 * Use case to submit FDM details
 */
interface SubmitFDMUseCase :
    SuspendingUseCase<SubmitFDMUseCase.Input, UseCaseResult<SubmitFDMUseCase.Output>> {
    /**
     * Both lists are non-null, so pass an empty list when one side has nothing to send.
     */
    data class Input(
        val type: Type,
        val accepted: List<String>,
        val rejected: List<String>,
        val manifestNumber: String
    )

    data class Output(val failureArray: List<String>)

    enum class Type { accept, reject }
}
