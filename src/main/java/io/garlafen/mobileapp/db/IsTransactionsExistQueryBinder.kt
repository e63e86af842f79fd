/*
 * Binds the held query's foreignId to index 0 and its transactionStatus to index 1; this order
 * decides which placeholder each value fills.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class IsTransactionsExistQueryBinder(
  private val query: AppDatabaseQueries.IsTransactionsExistQuery,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.foreignId)
    statement.bindString(1, query.transactionStatus)
  }
}
