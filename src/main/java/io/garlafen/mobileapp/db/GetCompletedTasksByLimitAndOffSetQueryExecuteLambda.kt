/*
 * Binds task_status as a string at index 0, then limit and offset as longs at indexes 1 and 2, for
 * a paged read.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetCompletedTasksByLimitAndOffSetQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.GetCompletedTasksByLimitAndOffSetQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.task_status)
    statement.bindLong(1, query.limit)
    statement.bindLong(2, query.offset)
  }
}
