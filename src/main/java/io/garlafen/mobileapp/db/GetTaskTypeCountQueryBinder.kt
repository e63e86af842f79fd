/*
 * Binds the task type string at index 0 of the prepared statement, the only value this binder
 * supplies.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTaskTypeCountQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetTaskTypeCountQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    executeQuery.bindString(0, query.task_type)
  }
}
