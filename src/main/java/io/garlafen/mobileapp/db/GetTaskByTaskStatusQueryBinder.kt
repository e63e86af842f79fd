/*
 * When invoked, binds only the task_id list, each id as a string at its list index starting at 0.
 * No status value is bound.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTaskByTaskStatusQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetTaskByTaskStatusQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    query.task_id.forEachIndexed { index, _task_id ->
      executeQuery.bindString(index, _task_id)
    }
  }
}
