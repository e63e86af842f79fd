/*
 * Groups the history reads and the withdraw request behind HistoryRepository, each passing its
 * arguments straight to NetworkClient. Order history takes a date range and login history a single
 * date. The three transaction lists share one request body type, so one body can query rejected,
 * approved or raised requests.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.framework.data.loginhistory.LoginHistoryItem
import com.garlafen.ondemand.riderapp.framework.data.orderhistory.OrderHistoryData
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.WithdrawRequestModel
import com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory.TransactionHistoryRequestBody
import com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory.TransactionRecord
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.HistoryRepository

class HistoryRepositoryImpl(private val client: NetworkClient) : HistoryRepository {
    /**
     * fromDate and toDate are passed in that order as plain strings, with no format or range check
     * here.
     */
    override suspend fun getOrderHistory(fromDate: String, toDate: String): BaseResponse<OrderHistoryData> {
        return client.getOrderHistory(fromDate,toDate)
    }

    /**
     * Returns one date's login entries as a list inside the response.
     */
    override suspend fun getLoginHistory(ofDate: String): BaseResponse<List<LoginHistoryItem>> {
        return client.getLoginHistory(ofDate)
    }

    /**
     * Rejected, approved and raised requests differ only in which client method is called; the
     * body is shared and forwarded unchanged.
     */
    override suspend fun fetchRejectedRequests(body: TransactionHistoryRequestBody): BaseResponse<List<TransactionRecord>> {
      return  client.fetchRejectedRequests(body)
    }

    override suspend fun fetchApprovedRequests(body: TransactionHistoryRequestBody): BaseResponse<List<TransactionRecord>> {
        return client.fetchApprovedRequests(body)
    }

    override suspend fun fetchRaisedRequests(body: TransactionHistoryRequestBody): BaseResponse<List<TransactionRecord>> {
        return client.fetchRaisedRequests(body)
    }

    override suspend fun postWithdrawRequest(body: WithdrawRequestModel): BaseResponse<Boolean> {
        // The body is passed by the named argument withdrawRequestModel, so a change in the
        // client's parameter order would not misroute it.
        return client.postWithdrawRequest(withdrawRequestModel = body)
    }

}
