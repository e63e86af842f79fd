/*
 * Binds the seven values of a transaction row, in constructor order, to the zero-based parameters
 * of the statement it is passed with.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class TransactionBinder(
    private val transactionId: String,
    private val created: String,
    private val updated: String,
    private val retryLimit: Long?,
    private val foreignId: String,
    private val transactionStatus: String,
    private val transactionType: String
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(execute: SqlPreparedStatement) {
        execute.bindString(0, transactionId)
        execute.bindString(1, created)
        execute.bindString(2, updated)
        // A null retryLimit binds SQL NULL instead of a number.
        execute.bindLong(3, retryLimit)
        execute.bindString(4, foreignId)
        execute.bindString(5, transactionStatus)
        execute.bindString(6, transactionType)
    }
}
