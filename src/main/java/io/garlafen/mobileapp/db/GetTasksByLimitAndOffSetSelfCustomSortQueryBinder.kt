/*
 * Supplies paging to the statement by binding limit at index 0 and offset at index 1, both as
 * longs, when invoked.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTasksByLimitAndOffSetSelfCustomSortQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetTasksByLimitAndOffSetSelfCustomSortQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    executeQuery.bindLong(0, query.limit)
    executeQuery.bindLong(1, query.offset)
  }
}
