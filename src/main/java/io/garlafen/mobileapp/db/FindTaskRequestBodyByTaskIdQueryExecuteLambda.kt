/*
 * Binds the held query's task_id as the single string parameter, at index 0, of the prepared
 * statement it receives.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class FindTaskRequestBodyByTaskIdQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.FindTaskRequestBodyByTaskIdQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.task_id)
  }
}
