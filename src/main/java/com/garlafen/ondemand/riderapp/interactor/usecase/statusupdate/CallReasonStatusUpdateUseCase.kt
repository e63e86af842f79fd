/*
 * Use-case contract that takes a nullable reference number, status and message and returns a
 * UseCaseResult of Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.statusupdate

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface CallReasonStatusUpdateUseCase :
    SuspendingUseCase<CallReasonStatusUpdateUseCase.Input, UseCaseResult<Boolean>> {
    /**
     * Field names here use snake case, unlike the other inputs.
     */
    data class Input(
        val reference_number: String?,
        val status: String?,
        val message: String?
    )
}
