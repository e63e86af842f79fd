/*
 * Binds the task type string at index 0, then limit and offset as longs at indices 1 and 2, when
 * the binder is invoked on a prepared statement.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTasksByTaskTypeByLimitAndOffSetPrioritySortQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetTasksByTaskTypeByLimitAndOffSetPrioritySortQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    executeQuery.bindString(0, query.task_type)
    executeQuery.bindLong(1, query.limit)
    executeQuery.bindLong(2, query.offset)
  }
}
