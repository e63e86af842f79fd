/*
 * Binds the query's reference number to parameter index 0 and its task type to index 1, in that
 * order.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetOrderByReferenceNumberWithTaskTypeQueryBinder(
  private val query: AppDatabaseQueries.GetOrderByReferenceNumberWithTaskTypeQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.reference_number)
    statement.bindString(1, query.task_type)
  }
}
