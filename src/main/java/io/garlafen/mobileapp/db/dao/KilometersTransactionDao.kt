/*
 * Wraps the generated queries for kilometer-reading records, running every read and write inside a
 * transaction on the shared AppDatabaseQueries. Rows can be inserted, deleted by id, listed in
 * full, or looked up one at a time by type.
 */
package io.garlafen.mobileapp.db.dao

import io.garlafen.mobileapp.db.AppDatabaseQueries
import io.garlafen.mobileapp.db.KmReadingTransaction

class KilometersTransactionDao(private val dbQuery: AppDatabaseQueries) {

        fun insertKilometersTransaction(
                id: String,
                timestamp: String,
                reading: String,
                type: String,
                localPhotoPath: String,
                image_not_taken: Boolean,
    ) {
        dbQuery.transaction {
            dbQuery.insertKilometersTransaction(
                id,
                timestamp,
                reading,
                type,
                localPhotoPath,
                image_not_taken
            )
        }
    }

    fun getKMReadingTransaction(): List<KmReadingTransaction> {
        return dbQuery.transactionWithResult {
            dbQuery.getKMReadingTransaction().executeAsList()
        }
    }

    fun deleteKMReadingTransaction(transactionId: String) {
        return dbQuery.transaction {
            dbQuery.deleteKMReadingTransaction(transactionId)
        }
    }

    /**
     * executeAsOneOrNull throws when more than one row matches, so callers rely on at most one
     * reading per type. No match gives (false, null).
     */
    fun isExist(type: String): Pair<Boolean,KmReadingTransaction?> {
        val exist = dbQuery.transactionWithResult {
            dbQuery.getKMReadingTransactionByType(type).executeAsOneOrNull()
        }
        return if(exist == null) Pair(false,null) else Pair(true,exist)
    }


}
