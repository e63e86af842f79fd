/*
 * Turns one SqlCursor row into a value by reading 28 columns by position and passing them, in
 * order, to the supplied mapper function. Plain columns are read with the cursor's typed getters.
 * Six text columns that hold structured data are decoded through adapters on the queries object's
 * CurrentOrdersAdapter. The result type is whatever the mapper returns, so each caller decides
 * what a row becomes.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.db.SqlCursor
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.Location
import com.garlafen.ondemand.riderapp.framework.network.model.login.OnDemandDiscount
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.PieceDetails

internal class CurrentOrdersCursorMapper(
  private val mapper: (
    id: Long,
    reference_number: String,
    status_: String,
    added_at: String?,
    cod: Boolean?,
    cod_amount: Double?,
    is_mps_order: Boolean?,
    is_rvp_order: Boolean?,
    payment_mode: String?,
    payment_details: List<PaymentDetails>?,
    pieces_details: List<PieceDetails>?,
    order_number: String,
    order_type: String?,
    service_id: String?,
    skill_id: Long?,
    estimated_drop_time: Double?,
    has_pieces: Long?,
    estimated_pickup_time: Long?,
    estimated_cash_collectable: Long?,
    ondemand_discount: OnDemandDiscount?,
    enable_pieces: Long?,
    payment_type: Long?,
    handling_units: String?,
    hu_details: List<HUDetail>?,
    location: Location?,
    user_latitude: Double?,
    user_longitude: Double?,
    order_instructions: List<String>?,
  ) -> Any,
  private val queries: AppDatabaseQueries,
) : (SqlCursor) -> Any {
  /**
   * Positions must match the order of the selected columns; position 11, for example, feeds
   * order_number. Positions 0, 1, 2 and 11 are asserted non-null, so a null in any of them throws
   * NullPointerException. For the adapter-backed columns, a null string skips decoding and passes
   * null on. A row with no payment_details text therefore gives the mapper null rather than an
   * empty list.
   */
  public override fun invoke(cursor: SqlCursor): Any =
      mapper(
    	cursor.getLong(0)!!,
    	cursor.getString(1)!!,
    	cursor.getString(2)!!,
    	cursor.getString(3),
    	cursor.getBoolean(4),
    	cursor.getDouble(5),
    	cursor.getBoolean(6),
    	cursor.getBoolean(7),
    	cursor.getString(8),
    	cursor.getString(9)?.let { queries.CurrentOrdersAdapter.payment_detailsAdapter.decode(it) },
    	cursor.getString(10)?.let { queries.CurrentOrdersAdapter.pieces_detailsAdapter.decode(it) },
    	cursor.getString(11)!!,
    	cursor.getString(12),
    	cursor.getString(13),
    	cursor.getLong(14),
    	cursor.getDouble(15),
    	cursor.getLong(16),
    	cursor.getLong(17),
    	cursor.getLong(18),
    	cursor.getString(19)?.let { queries.CurrentOrdersAdapter.ondemand_discountAdapter.decode(it) },
    	cursor.getLong(20),
    	cursor.getLong(21),
    	cursor.getString(22),
    	cursor.getString(23)?.let { queries.CurrentOrdersAdapter.huDetailsAdapter.decode(it) },
    	cursor.getString(24)?.let { queries.CurrentOrdersAdapter.locationAdapter.decode(it) },
    	cursor.getDouble(25),
    	cursor.getDouble(26),
    	cursor.getString(27)?.let { queries.CurrentOrdersAdapter.order_instructionsAdapter.decode(it) }
    )
}
