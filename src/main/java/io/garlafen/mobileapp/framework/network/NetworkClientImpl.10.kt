package io.garlafen.mobileapp.framework.network

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.garlafen.mobileapp.domain.model.TransactionLogData
import io.garlafen.mobileapp.domain.model.transactions.TransactionEmailRequestBody
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.NoArgsBody
import io.garlafen.mobileapp.interactor.model.WorkerTransactionPostModel
import io.garlafen.mobileapp.interactor.model.cod.TransactionModel
import io.garlafen.mobileapp.interactor.model.cod.WorkerBalanceModel
import io.garlafen.mobileapp.interactor.model.cod.WorkerTransactionHistoryModel
import io.garlafen.mobileapp.interactor.model.cod.WorkerTransactionRequest

/**
 * Each call sends a path with no host and reads the reply with body(), so the declared return type
 * picks the decoded model. If the reply can't be decoded into that type, the exception reaches the
 * caller.
 */
class NetworkClientImpl(private val client: HttpClient) : NetworkClient {

    override suspend fun getWorkerBalance(): WorkerBalanceModel {
        return client.get("RiderApp/getWorkerBalanceCtbs").body()
    }

    override suspend fun generateTransactionDetails(): TransactionModel {
        return client.get("RiderApp/generateTransactionDetails").body()
    }

    override suspend fun getWorkerTransactionHistory(request: WorkerTransactionRequest?): WorkerTransactionHistoryModel {
        return client.post("RiderApp/getWorkerTransactionsCtbs") {
            setBody(request)
        }.body()
    }

    override suspend fun addTransactionHistory(body: WorkerTransactionPostModel?): Any? {
        return client.post("RiderApp/addWorkerTransaction") {
            setBody(body)
        }.body()
    }

    override suspend fun logout(): Any? {
        return client.post("RiderApp/logout") {
            // logout has no arguments but still sends a NoArgsBody object as its body rather than
            // an empty request.
            setBody<Any?>(NoArgsBody())
        }.body()
    }

    /**
     * Unlike the other reads, this reply is decoded inside a BaseResponse wrapper.
     */
    override suspend fun getTransactionLogs(): BaseResponse<TransactionLogData> {
        return client.get("RiderApp/branchCashTracking/fetchTransactionLog").body()
    }

    override suspend fun sendTransactionMail(body: TransactionEmailRequestBody?): Any? {
        return client.post("RiderApp/worker/transaction-report/email") {
            setBody(body)
        }.body()
    }
}
