/*
 * Declares a suspending store of RiderAppTransacton records. Most methods find a record by an id
 * and a type string. Methods create records, update their request body and status, query them by
 * status group, and remove them. Posting to the server, marking a sync complete and reverting
 * syncing records to pending are also declared here. The meaning of each status and the legal
 * order of calls are set by the implementation.
 */
package io.garlafen.mobileapp.interactor.repository

import io.garlafen.mobileapp.db.RiderAppTransacton

/**
 * Used to implement the pending transaction's process.
 */
interface TransactionRepository {

    suspend fun postTransactionToServer(id: String, type: String)

    suspend fun updateSyncingTransactionToPending()

    /**
     * Returns a list per type, possibly empty, rather than a single record.
     */
    suspend fun fetchPendingTransactionByType(type: String): List<RiderAppTransacton>

    suspend fun fetchSyncingTransactionByType(type: String): List<RiderAppTransacton>

    suspend fun createNewTransaction(id: String, transactionType: String)

    /**
     * Overload that also takes a caller-supplied uuid alongside id and transactionType.
     */
    suspend fun createNewTransaction(uuid:String, id: String, transactionType: String)

    /**
     * The Boolean tells whether a match was found, and the second value carries that record or
     * null.
     */
    suspend fun isCreatedTransactionExist(id: String, type: String): Pair<Boolean, RiderAppTransacton?>

    /**
     * transactionRequestBody is a plain String, so any serialization happens before the call.
     */
    suspend fun updateTransactionBody(id: String, type: String, transactionRequestBody: String)

    suspend fun fetchCreatedTransactionByIdAndType(id: String, type: String): RiderAppTransacton?

    suspend fun onTransactionSyncComplete(id: String, type: String)

    suspend fun updateTransactionStatus(id: String, type: String, status: String)

    suspend fun isPendingTransactionExist(id: String, type: String): Boolean

    /**
     * Removes by transaction id alone, unlike the methods keyed by id and type.
     */
    suspend fun removeTransactionByTxId(txId: String)

    suspend fun removeAllSyncTransaction(id: String, type: String)

    /**
     * Takes a list of status strings, so one call checks several states for the given type.
     */
    suspend fun hasAnyTaskTransactionExist(type: String, status: List<String>): Boolean

}
