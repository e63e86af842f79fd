/*
 * Declares a suspending use case mapping dates and hubs to a UseCaseResult of raised
 * TransactionRecord entries; the list and its elements may be null.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory.TransactionRecord

interface FetchRaisedRequestsUseCase :
    SuspendingUseCase<FetchRaisedRequestsUseCase.Input, UseCaseResult<List<TransactionRecord?>?>> {
    /**
     * Dates default to empty strings; the hub list is required.
     */
    data class Input(
        val fromDate: String = "",
        val toDate: String = "",
        val selectedHubList: List<String>,
    )
}
