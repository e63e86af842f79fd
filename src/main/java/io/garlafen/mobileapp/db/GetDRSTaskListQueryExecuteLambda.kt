package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetDRSTaskListQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.GetDRSTaskListQuery,
) : Function1<SqlPreparedStatement, Unit> {
  /**
   * Example: three ids bind at 1, 2, 3; an empty list binds only the data type.
   */
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.data_type)
    // Task ids are bound right after the data type parameter.
    query.task_id.forEachIndexed { index, task_id ->
      statement.bindString(1 + index, task_id)
    }
  }
}
