/*
 * Fills a prepared statement's two string parameters from the held query object: transaction type
 * at index 0, then status at index 1.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class FetchPendingTransactionsQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.FetchPendingTransactionsQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.transactionType)
    statement.bindString(1, query.transactionStatus)
  }
}
