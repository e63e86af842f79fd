/*
 * Binds each status string of the query to consecutive parameter indices starting at 0, in
 * iteration order.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetCurrentOrdersByStatusQueryBinder(
  private val query: AppDatabaseQueries.GetCurrentOrdersByStatusQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    query.status.forEachIndexed { index, item ->
      statement.bindString(index, item)
    }
  }
}
