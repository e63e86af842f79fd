/*
 * Binds the held query's task_status as the sole string parameter, at index 0, of the statement
 * passed in.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetCompletedTasksQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.GetCompletedTasksQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.task_status)
  }
}
