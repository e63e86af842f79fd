/*
 * Binds each string in the query's status collection to parameter indices starting at 0, in the
 * collection's iteration order.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetCurrentOrdersByStatusPriorityQueryBinder(
  private val query: AppDatabaseQueries.GetCurrentOrdersByStatusPriorityQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    query.status.forEachIndexed { index, item ->
      statement.bindString(index, item)
    }
  }
}
