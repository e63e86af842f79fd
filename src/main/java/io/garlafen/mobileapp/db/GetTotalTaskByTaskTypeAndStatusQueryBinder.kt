package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTotalTaskByTaskTypeAndStatusQueryBinder(
  private val query: AppDatabaseQueries.GetTotalTaskByTaskTypeAndStatusQuery,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    // Statuses fill the first placeholders; the data type goes right after them
    query.task_status.forEachIndexed { ix, arg ->
      statement.bindString(ix, arg)
    }
    // Three statuses fill indexes 0 to 2, so the data type binds at 3; with no statuses it binds
    // at 0.
    statement.bindString(query.task_status.size, query.data_type)
  }
}
