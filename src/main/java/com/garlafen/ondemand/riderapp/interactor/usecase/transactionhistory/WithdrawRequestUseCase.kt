/*
 * Declares a suspending use case that withdraws one request by id, wrapping the outcome in
 * UseCaseResult.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

/**
 * Use case to withdraw a request
 */
interface WithdrawRequestUseCase :
    SuspendingUseCase<WithdrawRequestUseCase.Input, UseCaseResult<Boolean?>> {
    /**
     * Identifies the single request to withdraw.
     */
    data class Input(
        val requestId: String
    )
}
