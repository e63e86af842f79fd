/*
 * Binds each order number in the query's collection to parameter indices starting at 0, in the
 * collection's iteration order.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetReferenceNumbersByOrderNumbersQueryBinder(
  private val query: AppDatabaseQueries.GetReferenceNumbersByOrderNumbersQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    query.order_number.forEachIndexed { index, item ->
      statement.bindString(index, item)
    }
  }
}
