/*
 * Binds each string in the query's status collection to parameter indices 0, 1, 2 and so on, in
 * iteration order.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement

internal class CurrentOrdersByNotStatusQueryBinder(
  private val query: AppDatabaseQueries.CurrentOrdersByNotStatusQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    query.status.forEachIndexed { index, item ->
      statement.bindString(index, item)
    }
  }
}
