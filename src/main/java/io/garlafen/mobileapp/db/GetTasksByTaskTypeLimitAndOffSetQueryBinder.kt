/*
 * Binds three positional values into the statement: the task type string at index 0, the limit
 * long at index 1 and the offset long at index 2.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTasksByTaskTypeLimitAndOffSetQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetTasksByTaskTypeLimitAndOffSetQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    executeQuery.bindString(0, query.task_type)
    executeQuery.bindLong(1, query.limit)
    executeQuery.bindLong(2, query.offset)
  }
}
