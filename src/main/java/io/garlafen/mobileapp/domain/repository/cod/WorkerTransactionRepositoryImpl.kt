/*
 * Fronts the cash-on-delivery and worker transaction endpoints of NetworkClient, covering balance,
 * open consignments, history, logs, cash-collection posts and transaction emails. Most methods
 * forward straight to the client and return what it returns. None keep state or cache results, so
 * each call means a fresh request.
 */
package io.garlafen.mobileapp.domain.repository.cod

import com.garlafen.ondemand.core.framework.network.BaseResponse

import io.garlafen.mobileapp.domain.model.CashCollectionRequest
import io.garlafen.mobileapp.domain.model.TransactionLogData
import io.garlafen.mobileapp.domain.model.transactions.TransactionEmailRequestBody
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.WorkerTransactionPostModel
import io.garlafen.mobileapp.interactor.model.cod.OpenConsignmentsResponse
import io.garlafen.mobileapp.interactor.model.cod.TransactionModel
import io.garlafen.mobileapp.interactor.model.cod.WorkerBalanceModel
import io.garlafen.mobileapp.interactor.model.cod.WorkerTransactionHistoryModel
import io.garlafen.mobileapp.interactor.model.cod.WorkerTransactionRequest
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository

class WorkerTransactionRepositoryImpl(private val networkClient: NetworkClient) : WorkerTransactionRepository {

    override suspend fun getOpenConsignments(): OpenConsignmentsResponse = networkClient.getOpenConsignments()
    /**
     * The request object is posted unchanged, and the Any result leaves it to callers to give the
     * reply a type.
     */
    override suspend fun postCashCollectionRequest(request: CashCollectionRequest): Any = networkClient.postCashCollectionRequest(request)
    override suspend fun getWorkerBalance(): WorkerBalanceModel = networkClient.getWorkerBalance()
    override suspend fun generateTransactionDetails(): TransactionModel = networkClient.generateTransactionDetails()
    /**
     * A null request returns null without touching the network; otherwise the client's history
     * result is returned as is.
     */
    override suspend fun getWorkerTransactionHistory(request: WorkerTransactionRequest?): WorkerTransactionHistoryModel? = request?.let { networkClient.getWorkerTransactionHistory(it) }
    override suspend fun addTransactionHistory(body: WorkerTransactionPostModel): Any = networkClient.addTransactionHistory(body)
    override suspend fun getTransactionLogs() : BaseResponse<TransactionLogData> = networkClient.getTransactionLogs()
    /**
     * The body is built as emailList, endDate, startDate, so by position the end date comes before
     * the start date.
     */
    override suspend fun sendTransactionEmail(emailList: List<String>, endDate: Long, startDate: Long): Any = networkClient.sendTransactionMail(TransactionEmailRequestBody(emailList, endDate, startDate))
}
