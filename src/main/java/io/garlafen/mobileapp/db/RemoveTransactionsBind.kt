/*
 * Binds foreignId to slot 0 and an optional transaction status to slot 1; a null status binds
 * NULL.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

private class RemoveTransactionsBind(
  private val foreignId: String,
  private val transactionStatus: String?,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(execute: SqlPreparedStatement) {
    execute.bindString(0, foreignId)
    execute.bindString(1, transactionStatus)
  }
}
