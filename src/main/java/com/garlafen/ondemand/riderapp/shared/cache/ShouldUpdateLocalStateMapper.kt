/*
 * Turns the current cursor row into a T by reading columns 0 through 17 and passing them, in that
 * order, to the supplied eighteen-argument mapper. Columns holding encoded lists or objects are
 * decoded through the RiderStateEventsAdapter held by the queries object. Optional ones are
 * decoded only when the column is non-null. The column positions mirror those written by
 * InsertRiderStateEventsBinder.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlCursor
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.PieceDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.RelationData
import com.garlafen.ondemand.riderapp.framework.network.model.login.UndeliveredReason
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.Discount
import kotlin.jvm.functions.Function18

private class ShouldUpdateLocalStateMapper<T : Any>(
  private val mapper: Function18<Long, String, List<String>, String, String?, String?, Long,
      Double?, Double?, List<PaymentDetails>?, Boolean?, Discount?, UndeliveredReason?,
      RelationData?, List<HUDetail>?, List<PieceDetails>?, UndeliveredReason?, Long?,
      T>,
  private val queries: AppDatabaseQueries,
) : Function1<SqlCursor, T> {
  /**
   * The non-null assertions on columns 0, 1, 2, 3 and 6 throw a NullPointerException if the row
   * holds null there. Other columns pass null through. For example, a null payment-details column
   * yields a null list without calling its decoder.
   */
  public override operator fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getLong(0)!!,
    cursor.getString(1)!!,
    queries.RiderStateEventsAdapter.reference_numbersAdapter.decode(cursor.getString(2)!!),
    cursor.getString(3)!!,
    cursor.getString(4),
    cursor.getString(5),
    cursor.getLong(6)!!,
    cursor.getDouble(7),
    cursor.getDouble(8),
    cursor.getString(9)?.let { queries.RiderStateEventsAdapter.payment_detailsAdapter.decode(it) },
    cursor.getBoolean(10),
    cursor.getString(11)?.let { queries.RiderStateEventsAdapter.discountAdapter.decode(it) },
    cursor.getString(12)?.let { queries.RiderStateEventsAdapter.reasonAdapter.decode(it) },
    cursor.getString(13)?.let { queries.RiderStateEventsAdapter.receiver_relationAdapter.decode(it) },
    cursor.getString(14)?.let { queries.RiderStateEventsAdapter.hu_detailsAdapter.decode(it) },
    cursor.getString(15)?.let { queries.RiderStateEventsAdapter.pieces_status_detailAdapter.decode(it) },
    cursor.getString(16)?.let { queries.RiderStateEventsAdapter.partialDeliveryReasonAdapter.decode(it) },
    cursor.getLong(17)
  )
}
