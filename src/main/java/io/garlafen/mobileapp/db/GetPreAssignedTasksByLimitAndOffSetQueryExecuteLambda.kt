/*
 * Sets four statement parameters from the held query in index order 0 to 3: data_type as a string,
 * is_pre_assigned as a boolean, then limit and offset as longs for the page.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetPreAssignedTasksByLimitAndOffSetQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.GetPreAssignedTasksByLimitAndOffSetQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.data_type)
    statement.bindBoolean(1, query.is_pre_assigned)
    statement.bindLong(2, query.limit)
    statement.bindLong(3, query.offset)
  }
}
