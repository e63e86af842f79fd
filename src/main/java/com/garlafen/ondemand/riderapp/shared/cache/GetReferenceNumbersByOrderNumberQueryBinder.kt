/*
 * Binds the query's single order number to parameter index 0 of the prepared statement before it
 * runs.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetReferenceNumbersByOrderNumberQueryBinder(
  private val query: AppDatabaseQueries.GetReferenceNumbersByOrderNumberQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.order_number)
  }
}
