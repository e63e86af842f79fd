/*
 * Binds the query's date string as the statement's only parameter, at index 0.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetOrdersByDateQueryBinder(
  private val query: AppDatabaseQueries.GetOrdersByDateQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.date)
  }
}
