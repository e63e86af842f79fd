/*
 * Holds one consignment record as a SQLDelight row: a data class with one property per column,
 * plus a nested Adapter that supplies the ColumnAdapters for columns whose Kotlin type is not a
 * plain SQLite value. When a row is read, each stored value for such a column is decoded through
 * its adapter into the property type. When a row is written, the value is encoded back the same
 * way. The record itself does no conversion or validation.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.ColumnAdapter
import io.garlafen.mobileapp.interactor.model.Location
import io.garlafen.mobileapp.interactor.model.PieceObject

/**
 * Only consignment_id is non-nullable, so every other property may be null and callers must check
 * before use. Money and flag fields are typed unevenly: cod_amount and declared_value are Double,
 * cod_fod_amount, final_amount, duty_charges and vat_charge are String, and shipping_charges is
 * Int, so the String amounts need parsing before arithmetic; likewise is_cod is Boolean while
 * is_bulk and is_vip are String. As a data class, equals and copy cover every property, and copy
 * reuses the same ArrayList instances rather than new lists, so changing a list in one copy shows
 * in the other.
 */
data class Consignment (
  val consignment_id: kotlin.String,
  val task_id: kotlin.String?,
  val attempt_count: kotlin.Int?,
  val bg_color: kotlin.String?,
  val booking_type: kotlin.String?,
  val cash_collection_time: kotlin.String?,
  val cod_amount: kotlin.Double?,
  val cod_collection_mode: kotlin.String?,
  val cod_favor_of: kotlin.String?,
  val cod_fod: kotlin.String?,
  val cod_fod_amount: kotlin.String?,
  val consignment_status: kotlin.String?,
  val consignment_type: kotlin.String?,
  val currency: kotlin.String?,
  val customer_name: kotlin.String?,
  val customer_reference_number: kotlin.String?,
  val declared_currency: kotlin.String?,
  val declared_value: kotlin.Double?,
  val delivery_failure_reason: kotlin.String?,
  val description: kotlin.String?,
  val destination_location: Location?,
  val deliverylocation: Location?,
  val duty_charges: kotlin.String?,
  val expected_delivery_date: kotlin.String?,
  val final_amount: kotlin.String?,
  val geocoded_destination_address: kotlin.String?,
  val geofence_delivery_radius: kotlin.Int?,
  val invoice_url: kotlin.String?,
  val invoice_link: kotlin.String?,
  val document_list: kotlin.collections.ArrayList<kotlin.String>?,
  val document_link: kotlin.String?,
  val geofence_reattempt1_radius: kotlin.Int?,
  val geofence_reattempt2_radius: kotlin.Int?,
  val geofence_undelivered_radius: kotlin.Int?,
  val given_payment_details: kotlin.String?,
  val height: kotlin.Double?,
  val hub_arrival_time: kotlin.String?,
  val hub_type: kotlin.String?,
  val is_bulk: kotlin.String?,
  val is_cod: kotlin.Boolean?,
  val is_fod: kotlin.Boolean?,
  val is_packaging_required: kotlin.Boolean?,
  val is_partial_delivery: kotlin.Boolean?,
  val is_vip: kotlin.String?,
  val kirana_hub_code: kotlin.String?,
  val length: kotlin.Double?,
  val makeline_time: kotlin.String?,
  val movement_type: kotlin.String?,
  val notes: kotlin.String?,
  val num_pieces: kotlin.String?,
  val order_number: kotlin.String?,
  val order_promise_start_time_ondemand: kotlin.String?,
  val order_type: kotlin.String?,
  val origin_location: Location?,
  val pay_basis: kotlin.String?,
  val pieces_detail: kotlin.collections.ArrayList<PieceObject>?,
  val priority: kotlin.String?,
  val product_type_id: kotlin.String?,
  val qc_status: kotlin.Boolean?,
  val quality_check_image_list: kotlin.collections.ArrayList<kotlin.String>?,
  val raven_link: kotlin.String?,
  val reference_image_url: kotlin.String?,
  val reference_number: kotlin.String?,
  val replacement_order: kotlin.String?,
  val rescheduled_date: kotlin.String?,
  val scheduled_at: kotlin.String?,
  val service_type_id: kotlin.String?,
  val service_type_name: kotlin.String?,
  val shipping_charges: kotlin.Int?,
  val text_color: kotlin.String?,
  val type_of_delivery: kotlin.String?,
  val vat_charge: kotlin.String?,
  val verify_otp_on_delivery: kotlin.String?,
  val weight: kotlin.Double?,
  val width: kotlin.Double?,
  val piece_status_list: kotlin.collections.ArrayList<PieceObject>?,
  val consignment_hu_data: kotlin.collections.ArrayList<PieceObject>?,
  val hu_status_list: kotlin.collections.ArrayList<PieceObject>?,
  val delivery_2FA_config: kotlin.String?,
  val simulatedEta: String?,
  val status: String?,
  val group_id: String?,
  val reattempt_count: String?,
  val is_unloaded: Boolean?,
  val sales_order_number: String?
) {
  // Each ColumnAdapter is typed as the Kotlin property type first and the stored column type
  // second. attempt_count, the four geofence radii and shipping_charges are stored as Long and
  // decoded to Int, so a stored value outside the Int range depends on how the supplied adapter
  // narrows it. The Location columns and the five ArrayList columns are stored as String, so the
  // adapter passed in defines their text format, and it must decode what it encoded.
  // destination_location and deliverylocation take separate adapters of the same type, so they can
  // use different encodings.
  class Adapter(
    val attempt_countAdapter: ColumnAdapter<kotlin.Int, kotlin.Long>,
    val destination_locationAdapter: ColumnAdapter<Location, kotlin.String>,
    val deliverylocationAdapter: ColumnAdapter<Location, kotlin.String>,
    val geofence_delivery_radiusAdapter: ColumnAdapter<kotlin.Int, kotlin.Long>,
    val document_listAdapter: ColumnAdapter<kotlin.collections.ArrayList<kotlin.String>, kotlin.String>,
    val geofence_reattempt1_radiusAdapter: ColumnAdapter<kotlin.Int, kotlin.Long>,
    val geofence_reattempt2_radiusAdapter: ColumnAdapter<kotlin.Int, kotlin.Long>,
    val geofence_undelivered_radiusAdapter: ColumnAdapter<kotlin.Int, kotlin.Long>,
    val origin_locationAdapter: ColumnAdapter<Location, kotlin.String>,
    val pieces_detailAdapter: ColumnAdapter<kotlin.collections.ArrayList<PieceObject>, kotlin.String>,
    val quality_check_image_listAdapter: ColumnAdapter<kotlin.collections.ArrayList<kotlin.String>, kotlin.String>,
    val shipping_chargesAdapter: ColumnAdapter<kotlin.Int, kotlin.Long>,
    val piece_status_listAdapter: ColumnAdapter<kotlin.collections.ArrayList<PieceObject>, kotlin.String>,
    val consignment_hu_dataAdapter: ColumnAdapter<kotlin.collections.ArrayList<PieceObject>, kotlin.String>,
    val hu_status_listAdapter: ColumnAdapter<kotlin.collections.ArrayList<PieceObject>, kotlin.String>
  )
}
