/*
 * Binds the held query's task_id to index 0 of the given prepared statement as a string.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetConsignmentForTaskQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.GetConsignmentForTaskQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.task_id)
  }
}
