/*
 * Copies three fields of the held query object into the statement in fixed order: foreignId at
 * index 0, transactionType at 1, transactionStatus at 2.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class IsTransactionsExistByStatusQueryBinder(
  private val query: AppDatabaseQueries.IsTransactionsExistByStatusQuery,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.foreignId)
    statement.bindString(1, query.transactionType)
    statement.bindString(2, query.transactionStatus)
  }
}
