/*
 * Declares the suspending calls behind a worker's cash transactions: transaction history, logs,
 * balance, transaction details, emailed statements, open consignments and cash collection
 * requests. Each must be called from a coroutine.
 */
package io.garlafen.mobileapp.interactor.repository.cod

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.garlafen.mobileapp.domain.model.CashCollectionRequest
import io.garlafen.mobileapp.domain.model.TransactionLogData
import io.garlafen.mobileapp.interactor.model.WorkerTransactionPostModel
import io.garlafen.mobileapp.interactor.model.cod.OpenConsignmentsResponse
import io.garlafen.mobileapp.interactor.model.cod.TransactionModel
import io.garlafen.mobileapp.interactor.model.cod.WorkerBalanceModel
import io.garlafen.mobileapp.interactor.model.cod.WorkerTransactionHistoryModel
import io.garlafen.mobileapp.interactor.model.cod.WorkerTransactionRequest

interface WorkerTransactionRepository {
    /**
     * Both the request and the result are nullable, so callers must handle a null history.
     */
    suspend fun getWorkerTransactionHistory(request: WorkerTransactionRequest?): WorkerTransactionHistoryModel?
    suspend fun addTransactionHistory(body: WorkerTransactionPostModel): Any
    suspend fun getTransactionLogs(): BaseResponse<TransactionLogData>
    suspend fun getWorkerBalance(): WorkerBalanceModel
    suspend fun generateTransactionDetails(): TransactionModel
    /**
     * Takes endDate before startDate, so a caller passing positional arguments must give the end
     * of the range first.
     */
    suspend fun sendTransactionEmail(emailList: List<String>, endDate: Long, startDate: Long): Any
    suspend fun getOpenConsignments():OpenConsignmentsResponse
    suspend fun postCashCollectionRequest(request: CashCollectionRequest): Any
}
