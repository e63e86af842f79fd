/*
 * When invoked, binds task_type as a string at index 0, followed by limit at index 1 and offset at
 * index 2, both as longs.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTasksByTaskTypeByLimitAndOffSetSelfCustomSortQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetTasksByTaskTypeByLimitAndOffSetSelfCustomSortQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    executeQuery.bindString(0, query.task_type)
    executeQuery.bindLong(1, query.limit)
    executeQuery.bindLong(2, query.offset)
  }
}
