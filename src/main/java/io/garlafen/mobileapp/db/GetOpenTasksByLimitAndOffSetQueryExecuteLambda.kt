/*
 * Binds data_type as a string, is_pre_assigned as a boolean, then limit and offset as longs, to
 * statement indexes 0 through 3 in order.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetOpenTasksByLimitAndOffSetQueryExecuteLambda(
  private val `query`: AppDatabaseQueries.GetOpenTasksByLimitAndOffSetQuery,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.data_type)
    statement.bindBoolean(1, query.is_pre_assigned)
    statement.bindLong(2, query.limit)
    statement.bindLong(3, query.offset)
  }
}
