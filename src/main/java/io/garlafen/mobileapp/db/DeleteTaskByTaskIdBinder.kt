/*
 * Binds the task_id given at construction to the statement's first placeholder, index 0, on each
 * invocation.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class DeleteTaskByTaskIdBinder(
  private val task_id: String,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, task_id)
      }
}
