/*
 * Declares a suspending use case that turns a date range and hub selection into a UseCaseResult of
 * approved TransactionRecord entries; both the list and each entry may be null.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory.TransactionRecord

/**
 * Use case to fetch approved requests
 */
interface FetchApprovedRequestsUseCase :
    SuspendingUseCase<FetchApprovedRequestsUseCase.Input, UseCaseResult<List<TransactionRecord?>?>> {
    /**
     * Only selectedHubList must be supplied; both dates default to empty strings.
     */
    data class Input(
        val fromDate: String = "",
        val toDate: String = "",
        val selectedHubList: List<String>,
    )
}
