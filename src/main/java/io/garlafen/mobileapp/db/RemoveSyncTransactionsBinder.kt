/*
 * Binds the single transactionStatus value to placeholder 0 of a prepared statement; a null value
 * is bound as SQL NULL.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class RemoveSyncTransactionsBinder(
  private val transactionStatus: String?,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, transactionStatus)
  }
}
