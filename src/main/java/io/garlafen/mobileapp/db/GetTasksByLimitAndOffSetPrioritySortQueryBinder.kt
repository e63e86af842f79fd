/*
 * Binds limit at index 0 and offset at index 1, both as longs. The binding is positional, so the
 * statement's placeholders must follow that order.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTasksByLimitAndOffSetPrioritySortQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetTasksByLimitAndOffSetPrioritySortQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    executeQuery.bindLong(0, query.limit)
    executeQuery.bindLong(1, query.offset)
  }
}
