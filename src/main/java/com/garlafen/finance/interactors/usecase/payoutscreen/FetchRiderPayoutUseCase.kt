/*
 * Declares the payout fetch contract: a period Input in, PayoutData wrapped in UseCaseResult out;
 * FetchRiderPayoutUseCaseImpl implements it.
 */
package com.garlafen.finance.interactors.usecase.payoutscreen

import com.garlafen.finance.models.network.PayoutData
import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface FetchRiderPayoutUseCase :
    SuspendingUseCase<FetchRiderPayoutUseCase.Input, UseCaseResult<PayoutData>> {
    /**
     * Only month and year are required; week, day and referenceNumber default to empty strings,
     * which the implementation forwards to the repository unchanged.
     */
    data class Input(
        val month: String,
        val year: String,
        val week: String = "",
        val day: String = "",
        val referenceNumber: String = ""
    )
}
