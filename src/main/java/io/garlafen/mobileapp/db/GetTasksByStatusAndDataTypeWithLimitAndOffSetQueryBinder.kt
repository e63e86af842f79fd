/*
 * Binds four positional parameters. Task status and data type go in as strings at indices 0 and 1,
 * then limit and offset as longs at indices 2 and 3.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTasksByStatusAndDataTypeWithLimitAndOffSetQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetTasksByStatusAndDataTypeWithLimitAndOffSetQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    executeQuery.bindString(0, query.task_status)
    executeQuery.bindString(1, query.data_type)
    executeQuery.bindLong(2, query.limit)
    executeQuery.bindLong(3, query.offset)
  }
}
