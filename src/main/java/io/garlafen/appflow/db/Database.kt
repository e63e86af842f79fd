/*
 * Wraps a SqlDriver in AppFlowDatabase and hands its one queries object to both AppFlowDao and
 * clearDatabase.
 */
package io.garlafen.appflow.db

import app.cash.sqldelight.db.SqlDriver
import io.garlafen.appflow.db.dao.AppFlowDao

class Database(
    sqlDriver: SqlDriver,
) {
    private val database = AppFlowDatabase(sqlDriver)
    private val dbQuery = database.appFlowDatabaseQueries

    val appFlowDao = AppFlowDao(dbQuery)

    fun clearDatabase() {
        // The four drop queries run in one transaction, so a failure in any of them rolls back the
        // ones before it.
        dbQuery.transaction {
            dbQuery.dropAppFlowStepTables()
            dbQuery.dropTransactionTables()
            dbQuery.dropTransactionStepsTables()
            dbQuery.dropScannedItemsTables()
        }
    }
}
