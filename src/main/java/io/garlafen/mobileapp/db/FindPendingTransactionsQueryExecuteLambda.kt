/*
 * Fills three string parameters of a prepared statement from the held query, in order: foreign id,
 * transaction type, then transaction status.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class FindPendingTransactionsQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.FindPendingTransactionsQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.foreignId)
    statement.bindString(1, query.transactionType)
    statement.bindString(2, query.transactionStatus)
  }
}
