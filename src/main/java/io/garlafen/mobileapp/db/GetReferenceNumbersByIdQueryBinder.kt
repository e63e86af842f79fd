/*
 * Binds each id from the task_id list as a string at its own list index, starting at 0. An empty
 * list binds nothing.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetReferenceNumbersByIdQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetReferenceNumbersByIdQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    query.task_id.forEachIndexed { index, _task_id ->
      executeQuery.bindString(index, _task_id)
    }
  }
}
