/*
 * Binds the single transaction id to slot 0 of the prepared statement before it runs.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

private class RemoveTransactionsByTxIdBind(
  private val transactionId: String,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(execute: SqlPreparedStatement) {
    execute.bindString(0, transactionId)
  }
}
