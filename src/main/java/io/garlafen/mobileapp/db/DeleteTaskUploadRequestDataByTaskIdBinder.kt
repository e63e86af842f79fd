/*
 * Binds the task_id given at construction to the first placeholder, index 0, each time it is
 * invoked with a statement.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class DeleteTaskUploadRequestDataByTaskIdBinder(
  private val task_id: String,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, task_id)
      }
}
