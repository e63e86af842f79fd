/*
 * Binds the held query's foreignId and transactionType to a prepared statement's first two
 * parameters, indexes 0 and 1, in that order.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class FindTransactionsQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.FindTransactionsQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.foreignId)
    statement.bindString(1, query.transactionType)
  }
}
