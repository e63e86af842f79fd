/*
 * Binds data_type at index 0 and task_status at index 1, both as strings. Here the data type comes
 * before the status.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTasksByTaskTypeAndTaskStatusQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetTasksByTaskTypeAndTaskStatusQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    executeQuery.bindString(0, query.data_type)
    executeQuery.bindString(1, query.task_status)
  }
}
