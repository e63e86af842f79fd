/*
 * Binds four Consignment columns at indices 0 to 3, a subset of the full consignment insert.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement

internal class InsertReducedConsignmentsBinder(
    private val consignment: Consignment,
    private val queries: AppDatabaseQueries,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(it: SqlPreparedStatement) {
    it.bindString(0, consignment.consignment_id)
    it.bindString(1, consignment.task_id)
    // pieces_detail goes through the same adapter as in the full insert, and a null skips it.
    it.bindString(2, consignment.pieces_detail?.let {
      queries.ConsignmentAdapter.pieces_detailAdapter.encode(it)
    })
    it.bindString(3, consignment.reference_number)
  }
}
