/*
 * Declares suspending calls for a rider's history: login entries for one date, orders between two
 * dates, transaction records by status, and a withdraw request. Every result comes wrapped in
 * BaseResponse, and the dates are passed as strings, so their format is up to the implementation.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.framework.data.loginhistory.LoginHistoryItem
import com.garlafen.ondemand.riderapp.framework.data.orderhistory.OrderHistoryData
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.WithdrawRequestModel
import com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory.TransactionHistoryRequestBody
import com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory.TransactionRecord

interface HistoryRepository {

    suspend fun getLoginHistory(ofDate : String): BaseResponse<List<LoginHistoryItem>>
    suspend fun getOrderHistory(fromDate : String, toDate : String): BaseResponse<OrderHistoryData>
    /**
     * The approved, raised and rejected fetches take the same request body and return the same
     * record list, so only the method chosen selects the status.
     */
    suspend fun fetchApprovedRequests(body : TransactionHistoryRequestBody): BaseResponse<List<TransactionRecord>>
    suspend fun fetchRaisedRequests(body : TransactionHistoryRequestBody): BaseResponse<List<TransactionRecord>>
    suspend fun fetchRejectedRequests(body : TransactionHistoryRequestBody): BaseResponse<List<TransactionRecord>>
    suspend fun postWithdrawRequest(body : WithdrawRequestModel): BaseResponse<Boolean>

}
