/*
 * Binds every task_id entry as a string at its own zero-based index, so two ids fill positions 0
 * and 1.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTaskByIdsQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetTaskByIdsQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    query.task_id.forEachIndexed { index, _task_id ->
      executeQuery.bindString(index, _task_id)
    }
  }
}
