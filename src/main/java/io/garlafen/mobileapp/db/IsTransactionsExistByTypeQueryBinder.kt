/*
 * Binds the query's transactionType at index 0, then each entry of transactionStatusToCheck from
 * index 1 upward, so two statuses land at 1 and 2; an empty list binds only the type.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class IsTransactionsExistByTypeQueryBinder(
  private val query: AppDatabaseQueries.IsTransactionsExistByTypeQuery,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.transactionType)
    // Statuses follow the transaction type placeholder
    query.transactionStatusToCheck.forEachIndexed { ix, arg ->
      statement.bindString(1 + ix, arg)
    }
  }
}
