/*
 * Writes one rider state event into a prepared statement, filling parameter positions 0 through
 * 17. Scalar fields are bound directly, and a nullable scalar is bound as null when absent. The
 * reference-number list is always encoded through the RiderStateEventsAdapter. Each optional
 * structured field, such as payment details, discount, reasons, receiver relation, HU details and
 * piece details, is encoded only when present; otherwise a null string is bound. The queries
 * object supplies only those adapters. The position order here matches the column order that
 * ShouldUpdateLocalStateMapper reads back.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlPreparedStatement
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.PieceDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.RelationData
import com.garlafen.ondemand.riderapp.framework.network.model.login.UndeliveredReason
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.Discount

private class InsertRiderStateEventsBinder(
  private val id: Long?,
  private val type: String,
  private val queries: AppDatabaseQueries,
  private val reference_numbers: List<String>,
  private val transaction_id: String,
  private val vehicle_number: String?,
  private val skip_vehicle_scan_reason: String?,
  private val timestamp: Long,
  private val lat: Double?,
  private val lng: Double?,
  private val payment_details: List<PaymentDetails>?,
  private val auto_swipe: Boolean?,
  private val discount: Discount?,
  private val reason: UndeliveredReason?,
  private val receiver_relation: RelationData?,
  private val hu_details: List<HUDetail>?,
  private val pieces_status_detail: List<PieceDetails>?,
  private val partialDeliveryReason: UndeliveredReason?,
  private val retryCount: Long?,
) : Function1<SqlPreparedStatement, Unit> {
  public override operator fun invoke(statement: SqlPreparedStatement): Unit {
    statement.bindLong(0, id)
    statement.bindString(1, type)
    // reference_numbers is non-null, so its encoder runs on every call and position 2 never
    // receives a null.
    statement.bindString(2,
        queries.RiderStateEventsAdapter.reference_numbersAdapter.encode(reference_numbers))
    statement.bindString(3, transaction_id)
    statement.bindString(4, vehicle_number)
    statement.bindString(5, skip_vehicle_scan_reason)
    statement.bindLong(6, timestamp)
    statement.bindDouble(7, lat)
    statement.bindDouble(8, lng)
    // The safe call skips the encoder for a null list, binding a null string at position 9. An
    // empty but non-null list is still encoded.
    statement.bindString(9, payment_details?.let { payment_details ->
        queries.RiderStateEventsAdapter.payment_detailsAdapter.encode(payment_details) })
    statement.bindBoolean(10, auto_swipe)
    statement.bindString(11, discount?.let { discount ->
        queries.RiderStateEventsAdapter.discountAdapter.encode(discount) })
    statement.bindString(12, reason?.let { reason ->
        queries.RiderStateEventsAdapter.reasonAdapter.encode(reason) })
    statement.bindString(13, receiver_relation?.let { receiver_relation ->
        queries.RiderStateEventsAdapter.receiver_relationAdapter.encode(receiver_relation) })
    statement.bindString(14, hu_details?.let { hu_details ->
        queries.RiderStateEventsAdapter.hu_detailsAdapter.encode(hu_details) })
    statement.bindString(15, pieces_status_detail?.let { pieces_status_detail ->
        queries.RiderStateEventsAdapter.pieces_status_detailAdapter.encode(pieces_status_detail) })
    // Both reason fields share the UndeliveredReason type but use separate adapters, reasonAdapter
    // at 12 and partialDeliveryReasonAdapter at 16.
    statement.bindString(16, partialDeliveryReason?.let { partialDeliveryReason ->
        queries.RiderStateEventsAdapter.partialDeliveryReasonAdapter.encode(partialDeliveryReason)
        })
    // A null retryCount binds a null long at the last position, 17.
    statement.bindLong(17, retryCount)
  }
}
