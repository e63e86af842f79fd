/*
 * Binds the seven values of a batch sync transaction row, in constructor order, to a prepared
 * statement's zero-based parameters; an instance is the binder function handed over when that
 * statement runs.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class BatchSyncTransactionBinder(
    private val transactionId: String,
    private val taskId: String,
    private val referenceNumberToShow: String,
    private val scanTime: String,
    private val cnCount: Long?,
    private val syncStatus: String,
    private val shouldRetry: String
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(execute: SqlPreparedStatement) {
        execute.bindString(0, transactionId)
        execute.bindString(1, taskId)
        execute.bindString(2, referenceNumberToShow)
        execute.bindString(3, scanTime)
        // A null cnCount binds SQL NULL here.
        execute.bindLong(4, cnCount)
        execute.bindString(5, syncStatus)
        execute.bindString(6, shouldRetry)
    }
}
