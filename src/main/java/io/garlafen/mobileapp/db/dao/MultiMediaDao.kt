/*
 * Stores and queries media records linked to a task transaction, wrapping each generated query
 * call in a database transaction. A row is inserted with a signed URL. That URL is later updated
 * by foreign id plus flow type. Rows are read per task id or all at once, and deleted by their own
 * transaction id.
 */
package io.garlafen.mobileapp.db.dao

import io.garlafen.mobileapp.db.AppDatabaseQueries
import io.garlafen.mobileapp.db.MultiMediaTransaction

class MultiMediaDao(private val dbQuery: AppDatabaseQueries) {

    fun insertImageWithTaskTransactionId(
        transactionId: String,
        timestamp: String,
        flowType: String,
        taskTransactionId: String,
        localPath: String,
        mediaType: String,
        source: String,
        mediaCount:Int,
        signedUrl: String,
        ) {
        // Arguments follow the generated query's column order, not this method's parameter order:
        // signedUrl comes before mediaType and flowType comes last. mediaCount is widened to Long
        // for the integer column.
        return dbQuery.transaction {
            dbQuery.insertMultiMediaTransactionWithForeignTransctionId(
                transactionId,
                timestamp,
                taskTransactionId,
                localPath,
                signedUrl,
                mediaType,
                source,
                mediaCount.toLong(),
                flowType
            )
        }
    }

    fun fetchImageWithTaskTransactionId(taskTransactionId: String): List<MultiMediaTransaction> {
        return dbQuery.transactionWithResult {
            dbQuery.getMultiMediaWithForeignTransctionId(taskTransactionId)
                .executeAsList()
        }
    }

    fun fetchAllImageTransactions(): List<MultiMediaTransaction> {
        return dbQuery.transactionWithResult {
            dbQuery.getAllMultiMedia()
                .executeAsList()
        }
    }

    fun updateSignedUrlByForeignIdAndFlowType(
        id: String,
        flowType: String,
        signedUrl: String
    ) {
        return dbQuery.transaction {
            dbQuery.updateMultiMediaSignedUrl(
                signedUrl,
                id,
                flowType
            )
        }
    }

    fun removeByTransactionId(txId: String) {
        return dbQuery.transaction {
            dbQuery.deleteMultiMediaByTransctionId(txId)
        }
    }


}
