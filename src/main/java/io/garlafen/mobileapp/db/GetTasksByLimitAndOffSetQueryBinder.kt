/*
 * Binds the paging values as longs when applied to a statement: limit first at index 0, then
 * offset at index 1.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTasksByLimitAndOffSetQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetTasksByLimitAndOffSetQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    executeQuery.bindLong(0, query.limit)
    executeQuery.bindLong(1, query.offset)
  }
}
