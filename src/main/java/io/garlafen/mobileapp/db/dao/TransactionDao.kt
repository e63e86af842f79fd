/*
 * Keeps a local table of sync transactions, each keyed by an id, a foreign id and a type, and
 * moves them through status strings such as "created", "pending", "syncing" and "completed". Every
 * method wraps its query call in a database transaction and uses the result-returning form for
 * reads. Rows are inserted as "created", set to other statuses through updateTransactionStatus,
 * and removed by id or once completed. The existence checks pair a found flag with the matching
 * rows, so callers get both from one call.
 */
package io.garlafen.mobileapp.db.dao

import com.garlafen.ondemand.core.framework.datetime.DateTime
import io.garlafen.mobileapp.db.AppDatabaseQueries
import io.garlafen.mobileapp.db.RiderAppTransacton

/**
 * The DAO holds no state of its own; all data is read and written through dbQuery.
 */
class TransactionDao(private val dbQuery: AppDatabaseQueries) {

    fun createTransaction(
        transactionId: String,
        created: String,
        updated: String,
        retryLimit: Int,
        foreignId: String,
        transactionType: String
    ) = dbQuery.transaction {
        // The status is always "created" here, and the retry limit is widened to Long to match the
        // query's parameter type.
        dbQuery.insertTransaction(
            transactionId,
            created,
            updated,
            retryLimit.toLong(),
            foreignId,
            "created",
            transactionType
        )
    }

    fun isTransactionExistByForeignId(
        foreignId: String,
        transactionStatus: String,
        transactionType: String
    ): Pair<Boolean, List<RiderAppTransacton>> {
        val txn = dbQuery.transactionWithResult {
            dbQuery.isTransactionsExistByStatus(foreignId, transactionType, transactionStatus).executeAsList()
        }
        return when {
            // The flag only mirrors non-emptiness: two matching rows give (true, those rows), and
            // none give (false, an empty list).
            txn.isNotEmpty() -> Pair(true, txn)
            else -> Pair(false, arrayListOf())
        }
    }

    fun isPendingTransactionExistByForeignId(
        foreignId: String,
        transactionType: String
    ): Pair<Boolean, List<RiderAppTransacton>> {
        val txn = dbQuery.transactionWithResult {
            // Works like isTransactionExistByForeignId with the status fixed to "pending".
            dbQuery.isTransactionsExistByStatus(foreignId, transactionType, "pending").executeAsList()
        }
        return when {
            txn.isNotEmpty() -> Pair(true, txn)
            else -> Pair(false, arrayListOf())
        }
    }

    fun isPendingTransactionExistByType(
        transactionType: String,
        transactionStatusToCheck: List<String>
    ): Pair<Boolean, List<RiderAppTransacton>> {
        val txn = dbQuery.transactionWithResult {
            // Unlike the foreign-id checks, this matches on type alone and accepts any status in
            // transactionStatusToCheck.
            dbQuery.isTransactionsExistByType(transactionType, transactionStatusToCheck).executeAsList()
        }
        return when {
            txn.isNotEmpty() -> Pair(true, txn)
            else -> Pair(false, arrayListOf())
        }
    }

    fun isCreatedTransactionExistByForeignId(
        foreignId: String,
        transactionType: String
    ): Pair<Boolean, io.garlafen.mobileapp.db.RiderAppTransacton?> {
        val txn = dbQuery.transactionWithResult {
            // Expects at most one "created" row for this foreign id and type; a second match makes
            // the single-row read fail instead of picking one.
            dbQuery.isTransactionsExistByStatus(foreignId, transactionType, "created").executeAsOneOrNull()
        }
        return when {
            txn == null -> {
                // txn is null on this branch, so the pair is (false, null).
                Pair(false, txn)
            }
            else ->
                Pair(true, txn)
        }
    }

    // Pending transactions followed by the ones still syncing
    fun fetchPendingTransaction(transactionType: String?): List<io.garlafen.mobileapp.db.RiderAppTransacton> {
        val txns = arrayListOf<io.garlafen.mobileapp.db.RiderAppTransacton>()
        // Each status is read in its own transaction, and pending rows are added first so they
        // come before syncing ones in the result.
        txns.addAll(dbQuery.transactionWithResult {
            dbQuery.fetchPendingTransactions(transactionType, "pending").executeAsList()
        })
        txns.addAll(dbQuery.transactionWithResult {
            dbQuery.fetchPendingTransactions(transactionType, "syncing").executeAsList()
        })
        return txns.ifEmpty { arrayListOf() }
    }

    fun fetchSyncingTransaction(transactionType: String?): List<io.garlafen.mobileapp.db.RiderAppTransacton> {

        val txns = dbQuery.transactionWithResult {
            dbQuery.fetchPendingTransactions(transactionType, "syncing").executeAsList()
        }
        return txns.ifEmpty { arrayListOf() }
    }

    fun removeAllCompletedTransaction() = dbQuery.transaction {
        // Deletes only rows whose status is "completed"; rows in any other status are kept.
        dbQuery.removeSyncTransactions("completed")
    }

    fun removeTransactionByTxId(txId: String) = dbQuery.transaction {
        dbQuery.removeTransactionsByTxId(txId)
    }

    fun findTransactions(
        identifierId: String,
        transactionType: String
    ): io.garlafen.mobileapp.db.RiderAppTransacton? {
        return dbQuery.transactionWithResult {
            // As with the created check, more than one matching row makes this read fail rather
            // than return one of them.
            dbQuery.findTransactions(identifierId, transactionType).executeAsOneOrNull()
        }
    }

    fun findPendingTransaction(
        identifierId: String,
        transactionType: String
    ): List<io.garlafen.mobileapp.db.RiderAppTransacton> {
        val txn = dbQuery.transactionWithResult {
            dbQuery.findPendingTransactions(identifierId, transactionType, "pending").executeAsList()
        }
        return txn.ifEmpty { arrayListOf() }
    }

    fun updateTransactionStatus(identifierId: String, transactionType: String, status: String) =
        dbQuery.transaction {
            // Besides the new status, the updated field is set to the current time in
            // milliseconds, stored as a string.
            dbQuery.updateTransactionsStatus(
                status,
                DateTime.currentTimeMillis().toString(),
                identifierId,
                transactionType
            )
        }

    fun updateSyncingTransactionToPending() =
        dbQuery.transaction {
            // The status change is defined by the query itself; this method only runs it inside a
            // transaction.
            dbQuery.updateSyncingTransactionToPending()
        }
}
