/*
 * Binds the reference number to parameter index 0 of the delete statement.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement

internal class DeleteOrderByReferenceNumberBinder(
  private val referenceNumber: String,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, referenceNumber)
  }
}
