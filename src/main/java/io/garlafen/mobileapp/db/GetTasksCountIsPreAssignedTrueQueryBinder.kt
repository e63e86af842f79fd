/*
 * Binds the data type string at index 0 and the pre_assigned boolean at index 1, both taken from
 * the query object.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTasksCountIsPreAssignedTrueQueryBinder<out T : Any>(
    private val query: AppDatabaseQueries.GetTasksCountIsPreAssignedTrueQuery<T>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(executeQuery: SqlPreparedStatement) {
    executeQuery.bindString(0, query.data_type)
    executeQuery.bindBoolean(1, query.pre_assigned)
  }
}
