/*
 * Gives callers one object holding the use cases for approved, raised and rejected requests, each
 * resolved lazily from Koin on first access rather than at construction.
 */
package com.garlafen.ondemand.riderapp.interactor.helper

import com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory.FetchApprovedRequestsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory.FetchRaisedRequestsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory.FetchRejectedRequestsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TransactionHistoryHelper : KoinComponent {

    val fetchApprovedRequestsUseCase: FetchApprovedRequestsUseCase by inject()
    val fetchRaisedRequestsUseCase: FetchRaisedRequestsUseCase by inject()
    val fetchRejectedRequestsUseCase: FetchRejectedRequestsUseCase by inject()

}
