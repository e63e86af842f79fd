/*
 * Binds the single task id as a string at index 0 of the prepared statement when invoked.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTaskQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetTaskQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    executeQuery.bindString(0, query.task_id)
  }
}
