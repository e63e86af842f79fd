/*
 * Binds the new task status to slot 0 and the task id to slot 1; both are non-null.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

private class UpdateDeliveryTaskStatusBind(
  private val taskStatus: String,
  private val taskId: String,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(execute: SqlPreparedStatement) {
    execute.bindString(0, taskStatus)
    execute.bindString(1, taskId)
  }
}
