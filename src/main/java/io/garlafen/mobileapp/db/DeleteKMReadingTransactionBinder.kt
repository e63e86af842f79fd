/*
 * Binds the transactionId given at construction to the first placeholder, index 0, each time it is
 * invoked with a statement.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class DeleteKMReadingTransactionBinder(
  private val transactionId: String,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, transactionId)
      }
}
