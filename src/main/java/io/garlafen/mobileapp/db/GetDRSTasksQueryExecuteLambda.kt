/*
 * Binds three strings from the held query to a prepared statement: data_type at 0, task_id at 1,
 * task_reference_number at 2.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetDRSTasksQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.GetDRSTasksQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.data_type)
    statement.bindString(1, query.task_id)
    statement.bindString(2, query.task_reference_number)
  }
}
