/*
 * Binds the data_type given at construction to the statement's first placeholder, index 0, on each
 * invocation.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class DeleteAllTaskFromTableBinder(
  private val data_type: String,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, data_type)
      }
}
