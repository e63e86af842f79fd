/*
 * Binds task_id from the held query to index 0 of the prepared statement, as its one string
 * parameter.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetOneConsignmentForTaskQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.GetOneConsignmentForTaskQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.task_id)
  }
}
