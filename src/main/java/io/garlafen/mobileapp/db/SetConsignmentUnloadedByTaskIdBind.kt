/*
 * Binds the optional unloaded flag to slot 0 and the task id to slot 1; a null flag binds NULL.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

private class SetConsignmentUnloadedByTaskIdBind(
  private val isUnloaded: Boolean?,
  private val taskId: String,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(execute: SqlPreparedStatement) {
    execute.bindBoolean(0, isUnloaded)
    execute.bindString(1, taskId)
  }
}
