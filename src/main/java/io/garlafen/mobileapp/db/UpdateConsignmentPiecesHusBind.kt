/*
 * Binds an encoded hu status list to slot 0 and the reference number to slot 1.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement
import io.garlafen.mobileapp.interactor.model.PieceObject

private class UpdateConsignmentPiecesHusBind(
  private val huStatusList: ArrayList<PieceObject>?,
  private val referenceNumber: String,
  private val queries: AppDatabaseQueries,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(execute: SqlPreparedStatement) {
    // A null list skips the hu_status_listAdapter encoder and binds NULL instead of an encoded
    // string.
    execute.bindString(0,  huStatusList?.let { queries.ConsignmentAdapter.hu_status_listAdapter.encode(it) })
    execute.bindString(1, referenceNumber)
  }
}
