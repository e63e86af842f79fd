/*
 * Binds the reference number at index 0 and the task type at index 1, both as strings, into the
 * statement's positional placeholders.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTasksByReferenceNumberAndTaskTypeQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetTasksByReferenceNumberAndTaskTypeQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    executeQuery.bindString(0, query.task_reference_number)
    executeQuery.bindString(1, query.task_type)
  }
}
