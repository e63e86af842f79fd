/*
 * Declares a suspending use case mapping a date range and hub selection to a UseCaseResult of
 * rejected TransactionRecord entries; the list and entries are nullable.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory.TransactionRecord

/**
 * Use case to fetch rejected requests
 */
interface FetchRejectedRequestsUseCase :
    SuspendingUseCase<FetchRejectedRequestsUseCase.Input, UseCaseResult<List<TransactionRecord?>?>> {
    /**
     * Same shape as the other history inputs: the dates are optional and the hub list is required.
     */
    data class Input(
        val fromDate: String = "",
        val toDate: String = "",
        val selectedHubList: List<String>,
    )
}
