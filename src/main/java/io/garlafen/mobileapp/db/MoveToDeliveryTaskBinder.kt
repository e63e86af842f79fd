/*
 * Binds the four values held for one call to a prepared statement, with null values bound as SQL
 * NULL.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class MoveToDeliveryTaskBinder(
  private val dataType: String?,
  private val isPreAssigned: Boolean?,
  private val taskStatus: String?,
  private val taskId: String?,
) : (SqlPreparedStatement) -> Unit {
  /**
   * Indices 0 to 3 must follow the placeholder order in the SQL, with taskId last.
   */
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, dataType)
    statement.bindBoolean(1, isPreAssigned)
    statement.bindString(2, taskStatus)
    statement.bindString(3, taskId)
  }
}
