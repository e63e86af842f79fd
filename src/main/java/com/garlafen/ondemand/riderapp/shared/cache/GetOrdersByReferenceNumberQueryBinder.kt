/*
 * Binds the query's single reference number to parameter index 0 of the prepared statement.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetOrdersByReferenceNumberQueryBinder(
  private val query: AppDatabaseQueries.GetOrdersByReferenceNumberQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.reference_number)
  }
}
