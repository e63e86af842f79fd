/*
 * Binds the status strings to indices 0 through n−1 and then the task type to index n.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetCurrentOrderByStatusAndTaskTypeQueryBinder(
  private val query: AppDatabaseQueries.GetCurrentOrderByStatusAndTaskTypeQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    query.status.forEachIndexed { index, item ->
      statement.bindString(index, item)
    }
    // The task type's index follows the last status; with 3 statuses it binds at index 3.
    statement.bindString(query.status.size, query.task_type)
  }
}
