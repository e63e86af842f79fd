/*
 * Binds all 83 columns of a Consignment, by position, into the prepared statement of a
 * parameterized insert. Whoever runs the insert calls invoke with the statement, and invoke binds
 * indices 0 through 82 in one fixed sequence. Columns of a custom type go through their adapter on
 * queries.ConsignmentAdapter first, and the integer adapters' results are widened with toLong
 * because bindLong takes a Long. A null field skips its adapter and is handed to the bind call as
 * null.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlPreparedStatement
import io.garlafen.mobileapp.interactor.model.Location

/**
 * consignment supplies every value, and queries is read only for its ConsignmentAdapter encoders.
 */
internal class InsertConsignmentBinder(
    private val consignment: Consignment,
    private val queries: AppDatabaseQueries,
) : Function1<SqlPreparedStatement, Unit> {
  /**
   * Indices are zero-based and must follow the statement's placeholder order. Adding or removing a
   * column shifts every later index, and a gap or duplicate would put values in the wrong columns.
   */
  public override operator fun invoke(it: SqlPreparedStatement) {
    it.bindString(0, consignment.consignment_id)
    it.bindString(1, consignment.task_id)
    // Inside let, it is the field value and shadows the statement. A null attempt_count never
    // reaches encode, so bindLong(2, null) is called instead.
    it.bindLong(2, consignment.attempt_count?.let {
      queries.ConsignmentAdapter.attempt_countAdapter.encode(it).toLong()
    })
    it.bindString(3, consignment.bg_color)
    it.bindString(4, consignment.booking_type)
    it.bindString(5, consignment.cash_collection_time)
    // Plain numeric and text fields such as cod_amount are bound directly, with no adapter.
    it.bindDouble(6, consignment.cod_amount)
    it.bindString(7, consignment.cod_collection_mode)
    it.bindString(8, consignment.cod_favor_of)
    it.bindString(9, consignment.cod_fod)
    it.bindString(10, consignment.cod_fod_amount)
    it.bindString(11, consignment.consignment_status)
    it.bindString(12, consignment.consignment_type)
    it.bindString(13, consignment.currency)
    it.bindString(14, consignment.customer_name)
    it.bindString(15, consignment.customer_reference_number)
    it.bindString(16, consignment.declared_currency)
    it.bindDouble(17, consignment.declared_value)
    it.bindString(18, consignment.delivery_failure_reason)
    it.bindString(19, consignment.description)
    // destination_location is stored as the String its adapter encodes.
    it.bindString(20, consignment.destination_location?.let {
      queries.ConsignmentAdapter.destination_locationAdapter.encode(it)
    })
    it.bindString(21, consignment.duty_charges)
    it.bindString(22, consignment.expected_delivery_date)
    it.bindString(23, consignment.final_amount)
    it.bindString(24, consignment.geocoded_destination_address)
    // The four geofence radii, at indices 25, 30, 31 and 32, each use their own adapter before the
    // Long widening.
    it.bindLong(25, consignment.geofence_delivery_radius?.let {
          queries.ConsignmentAdapter.geofence_delivery_radiusAdapter.encode(it).toLong()
        })
    it.bindString(26, consignment.invoice_url)
    it.bindString(27, consignment.invoice_link)
    it.bindString(28, consignment.document_list?.let {
      queries.ConsignmentAdapter.document_listAdapter.encode(it)
    })
    it.bindString(29, consignment.document_link)
    it.bindLong(30, consignment.geofence_reattempt1_radius?.let {
          queries.ConsignmentAdapter.geofence_reattempt1_radiusAdapter.encode(it).toLong()
        })
    it.bindLong(31, consignment.geofence_reattempt2_radius?.let {
          queries.ConsignmentAdapter.geofence_reattempt2_radiusAdapter.encode(it).toLong()
        })
    it.bindLong(32, consignment.geofence_undelivered_radius?.let {
          queries.ConsignmentAdapter.geofence_undelivered_radiusAdapter.encode(it).toLong()
        })
    it.bindString(33, consignment.given_payment_details)
    it.bindDouble(34, consignment.height)
    it.bindString(35, consignment.hub_arrival_time)
    it.bindString(36, consignment.hub_type)
    it.bindString(37, consignment.is_bulk)
    // Indices 38 to 41, 57 and 81 use bindBoolean, while is_bulk and is_vip at 37 and 42 are bound
    // as strings.
    it.bindBoolean(38, consignment.is_cod)
    it.bindBoolean(39, consignment.is_fod)
    it.bindBoolean(40, consignment.is_packaging_required)
    it.bindBoolean(41, consignment.is_partial_delivery)
    it.bindString(42, consignment.is_vip)
    it.bindString(43, consignment.kirana_hub_code)
    it.bindDouble(44, consignment.length)
    it.bindString(45, consignment.makeline_time)
    it.bindString(46, consignment.movement_type)
    it.bindString(47, consignment.notes)
    it.bindString(48, consignment.num_pieces)
    it.bindString(49, consignment.order_number)
    it.bindString(50, consignment.order_promise_start_time_ondemand)
    it.bindString(51, consignment.order_type)
    it.bindString(52, consignment.origin_location?.let {
      queries.ConsignmentAdapter.origin_locationAdapter.encode(it)
    })
    it.bindString(53, consignment.pay_basis)
    it.bindString(54, consignment.pieces_detail?.let {
          queries.ConsignmentAdapter.pieces_detailAdapter.encode(it)
        })
    it.bindString(55, consignment.priority)
    it.bindString(56, consignment.product_type_id)
    it.bindBoolean(57, consignment.qc_status)
    it.bindString(58, consignment.quality_check_image_list?.let {
      queries.ConsignmentAdapter.quality_check_image_listAdapter.encode(it)
    })
    it.bindString(59, consignment.raven_link)
    it.bindString(60, consignment.reference_image_url)
    it.bindString(61, consignment.reference_number)
    it.bindString(62, consignment.replacement_order)
    it.bindString(63, consignment.rescheduled_date)
    it.bindString(64, consignment.scheduled_at)
    it.bindString(65, consignment.service_type_id)
    it.bindString(66, consignment.service_type_name)
    // shipping_charges follows the same encode-then-toLong path as the radii, and a null skips
    // both steps.
    it.bindLong(67, consignment.shipping_charges?.let {
      queries.ConsignmentAdapter.shipping_chargesAdapter.encode(it).toLong()
    })
    it.bindString(68, consignment.text_color)
    it.bindString(69, consignment.type_of_delivery)
    it.bindString(70, consignment.vat_charge)
    it.bindString(71, consignment.verify_otp_on_delivery)
    it.bindDouble(72, consignment.weight)
    it.bindDouble(73, consignment.width)
    // Indices 74 to 76 are the last adapted columns, and everything after them is bound as stored.
    it.bindString(74, consignment.piece_status_list?.let {
      queries.ConsignmentAdapter.piece_status_listAdapter.encode(it)
    })
    it.bindString(75, consignment.consignment_hu_data?.let {
      queries.ConsignmentAdapter.consignment_hu_dataAdapter.encode(it)
    })
    it.bindString(76, consignment.hu_status_list?.let {
      queries.ConsignmentAdapter.hu_status_listAdapter.encode(it)
    })
    it.bindString(77, consignment.delivery_2FA_config)
    it.bindString(78, consignment.simulatedEta)
    it.bindString(79, consignment.status)
    it.bindString(80, consignment.group_id)
    it.bindBoolean(81, consignment.is_unloaded)
    // Index 82 is the last, giving 83 bound parameters in all.
    it.bindString(82, consignment.sales_order_number)
  }
}
