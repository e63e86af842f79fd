/*
 * Reads task_id from the query object it holds and binds it to the statement's first placeholder,
 * index 0.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class IsTaskUnloadedQueryBinder(
  private val query: AppDatabaseQueries.IsTaskUnloadedQuery,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.task_id)
  }
}
