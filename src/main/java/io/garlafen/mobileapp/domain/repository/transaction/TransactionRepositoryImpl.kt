/*
 * Keeps a local log of sync transactions in the transaction DAO, each tied to a foreign id and a
 * type and tracked by a status string. A transaction is created with equal created and updated
 * timestamps. It is set to "pending" when it should be sent and to "completed" once synced, and
 * syncing ones can be reset to pending in bulk. Lookups and existence checks filter by foreign id
 * and type, and completed rows can be purged.
 */
package io.garlafen.mobileapp.domain.repository.transaction

import com.garlafen.ondemand.core.framework.datetime.DateTime

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.db.RiderAppTransacton
import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.repository.TransactionRepository

class TransactionRepositoryImpl(
    private val uuid: Uuid,
    private val localStorage: Database,
) :  TransactionRepository{


    override suspend fun createNewTransaction(id: String, transactionType: String) {
        println("Created repo")
        // The timestamp is epoch milliseconds stored as text, so a reading of 1234 ms is stored as
        // "1234", and the same string is used for both created and updated.
        val timestamp = DateTime.currentTimeMillis().toString()
        val transactionUUID = uuid.generateUuid()
        // Every transaction created here gets a retry limit of 3, and the caller's id becomes its
        // foreignId.
        localStorage.transactionDao.createTransaction(
            transactionId = transactionUUID,
            transactionType = transactionType,
            created = timestamp,
            updated = timestamp,
            retryLimit = 3,
            foreignId = id,

            )
    }

    /**
     * The uuid parameter shadows the injected generator, so here the caller's string becomes the
     * transaction id and no id is generated.
     */
    override suspend fun createNewTransaction(uuid: String, id: String, transactionType: String) {
        println("Created repo")
        val timestamp = DateTime.currentTimeMillis().toString()
        localStorage.transactionDao.createTransaction(
            transactionId = uuid,
            transactionType = transactionType,
            created = timestamp,
            updated = timestamp,
            retryLimit = 3,
            foreignId = id,
        )
    }



    //Fetch Transaction By ForeignId
    override suspend fun fetchCreatedTransactionByIdAndType(
        id: String,
        type: String,
    ): RiderAppTransacton? {
        return localStorage.transactionDao.findTransactions(
            identifierId = id,
            transactionType = type

        )
    }


    override suspend fun updateTransactionBody(
        id: String,
        type: String,
        transactionRequestBody: String,
    ) {
    }

    override suspend fun updateTransactionStatus(id: String, type: String, status: String) {
        localStorage.transactionDao.updateTransactionStatus(
            identifierId = id,
            transactionType = type,
            status = status
        )
    }

    //Mark all syncing transaction to pending
    override suspend fun updateSyncingTransactionToPending() {
        localStorage.transactionDao.updateSyncingTransactionToPending()
    }

    //Mark the transaction as pending for sync
    override suspend fun postTransactionToServer(id: String, type: String) {
        // This is the same DAO update as updateTransactionStatus with the status fixed to
        // "pending"; onTransactionSyncComplete below does the same with "completed".
        localStorage.transactionDao.updateTransactionStatus(
            identifierId = id,
            transactionType = type,
            status = "pending"
        )
    }

    //Mark the transaction as completed once synced
    override suspend fun onTransactionSyncComplete(id: String, type: String) {
        localStorage.transactionDao.updateTransactionStatus(
            identifierId = id,
            transactionType = type,
            status = "completed"
        )
    }

    //Fetch All the pending transactions
    override suspend fun fetchPendingTransactionByType(type: String): List<RiderAppTransacton> {
        return localStorage.transactionDao.fetchPendingTransaction(
            transactionType = type,
        )
    }

    override suspend fun fetchSyncingTransactionByType(type: String): List<RiderAppTransacton> {
        return localStorage.transactionDao.fetchSyncingTransaction(
            transactionType = type,
        )
    }

    //Delete Synced Transactions
    override suspend fun removeAllSyncTransaction(id: String, type: String) {
        // Neither id nor type reaches the DAO, so which rows are removed is decided by
        // removeAllCompletedTransaction alone.
        localStorage.transactionDao.removeAllCompletedTransaction()
    }

    override suspend fun removeTransactionByTxId(txId: String) {
        localStorage.transactionDao.removeTransactionByTxId(
            txId = txId
        )
    }


    override suspend fun isCreatedTransactionExist(
        id: String,
        type: String
    ): Pair<Boolean, RiderAppTransacton?> {
        return localStorage.transactionDao.isCreatedTransactionExistByForeignId(
            foreignId = id,
            transactionType = type
        )
    }

    override suspend fun isPendingTransactionExist(
        id: String,
        type: String
    ): Boolean {
        // Only the Boolean half of the DAO's pair is returned; the matched transaction is dropped.
        return localStorage.transactionDao.isPendingTransactionExistByForeignId(
                foreignId = id,
                transactionType = type
                ).first
    }

    override suspend fun hasAnyTaskTransactionExist(type: String, status :List<String>): Boolean {
        // The caller's status list is passed to the type-wide check, so the statuses counted are
        // whichever the caller lists; again only the Boolean is kept.
        return localStorage.transactionDao.isPendingTransactionExistByType(type,status).first
    }
}
