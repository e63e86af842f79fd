/*
 * Binds the check-in arrival time, latitude and longitude, then the task id, to slots 0 through 3
 * in that order; all four are non-null strings.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

private class UpdateCheckInSnapshotBind(
  private val arrivalTime: String,
  private val arrivalLat: String,
  private val arrivalLng: String,
  private val taskId: String,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(execute: SqlPreparedStatement) {
    execute.bindString(0, arrivalTime)
    execute.bindString(1, arrivalLat)
    execute.bindString(2, arrivalLng)
    execute.bindString(3, taskId)
  }
}
