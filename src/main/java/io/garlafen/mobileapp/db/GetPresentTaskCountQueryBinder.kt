/*
 * Binds the query's parameters by position: each task id as a string at indices 0 to n-1, then the
 * boolean at index n. For example, three ids put the boolean at index 3, and an empty list puts it
 * at 0.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetPresentTaskCountQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetPresentTaskCountQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    query.task_id.forEachIndexed { index, _task_id ->
      executeQuery.bindString(index, _task_id)
    }
    // The flag is bound right after the task id list.
    executeQuery.bindBoolean(query.task_id.size, query.is_pre_assigned)
  }
}
