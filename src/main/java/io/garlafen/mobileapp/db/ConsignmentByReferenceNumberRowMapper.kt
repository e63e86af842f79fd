/*
 * Builds a Consignment from the 85 values a cursor mapper has placed in an array, in two steps.
 * The untyped invoke checks the argument count and casts each slot to the type of its parameter,
 * then calls the typed invoke. The typed invoke passes every parameter to the Consignment
 * constructor by position. Slot i therefore feeds the i-th constructor argument, so the cursor
 * mappers' column order, the casts here and the constructor's parameter order have to change
 * together. As an object it holds no state, and one instance serves every call.
 */
package io.garlafen.mobileapp.db

import io.garlafen.mobileapp.interactor.model.Location
import io.garlafen.mobileapp.interactor.model.PieceObject

import kotlin.jvm.functions.FunctionN

/**
 * It implements FunctionN so that the cursor mappers, which only know FunctionN<Any>, can spread
 * their slot array into it as varargs.
 */
internal object ConsignmentByReferenceNumberRowMapper : FunctionN<Consignment> {
  /**
   * This arity agrees with the size check in invoke and with the 85-slot arrays that the cursor
   * mappers build.
   */
  override val arity: Int
    get() = 85

  /**
   * It gets its result by delegating to the typed invoke below; all type checking happens in the
   * casts.
   */
  override fun invoke(vararg args: Any?): Consignment {
    // A wrong count is rejected up front, so an array of 84 or 86 values throws here instead of
    // failing later on an index or silently dropping a column.
    if (args.size != 85) throw IllegalArgumentException("Expected 85 arguments")
    // Each nullable cast accepts null, so a NULL column just becomes a null property, while
    // args[0] as String fails on null. A value of the wrong class throws ClassCastException; for
    // example, a Long left in slot 2 would fail against the Int? cast. The ArrayList casts check
    // only the list class, because the element type is erased at runtime. A list with the wrong
    // elements passes here and fails only where an element is read.
    return invoke(args[0] as String, args[1] as String?, args[2] as Int?, args[3] as String?, args[4] as
        String?, args[5] as String?, args[6] as Double?, args[7] as String?, args[8] as String?, args[9] as
        String?, args[10] as String?, args[11] as String?, args[12] as String?, args[13] as String?,
        args[14] as String?, args[15] as String?, args[16] as String?, args[17] as Double?, args[18] as
        String?, args[19] as String?, args[20] as Location?, args[21] as Location?, args[22] as String?,
        args[23] as String?, args[24] as String?, args[25] as String?, args[26] as Int?, args[27] as
        String?, args[28] as String?, args[29] as ArrayList<String>?, args[30] as String?, args[31] as
        Int?, args[32] as Int?, args[33] as Int?, args[34] as String?, args[35] as Double?, args[36] as
        String?, args[37] as String?, args[38] as String?, args[39] as Boolean?, args[40] as Boolean?,
        args[41] as Boolean?, args[42] as Boolean?, args[43] as String?, args[44] as String?, args[45] as
        Double?, args[46] as String?, args[47] as String?, args[48] as String?, args[49] as String?,
        args[50] as String?, args[51] as String?, args[52] as String?, args[53] as Location?, args[54] as
        String?, args[55] as ArrayList<PieceObject>?, args[56] as String?, args[57] as String?, args[58]
        as Boolean?, args[59] as ArrayList<String>?, args[60] as String?, args[61] as String?, args[62] as
        String?, args[63] as String?, args[64] as String?, args[65] as String?, args[66] as String?,
        args[67] as String?, args[68] as Int?, args[69] as String?, args[70] as String?, args[71] as
        String?, args[72] as String?, args[73] as Double?, args[74] as Double?, args[75] as
        ArrayList<PieceObject>?, args[76] as ArrayList<PieceObject>?, args[77] as
        ArrayList<PieceObject>?, args[78] as String?, args[79] as String?, args[80] as String?, args[81] as
        String?, args[82] as String?, args[83] as Boolean?, args[84] as String?)
  }

  /**
   * The parameter order matches the slot order above and the Consignment constructor, and both
   * calls are positional. Swapping two neighbouring parameters of the same type therefore compiles
   * and puts the values in the wrong properties. For example, slots 20 and 21 are both Location?,
   * so exchanging destination_location and deliverylocation here would go unnoticed by the
   * compiler.
   */
  operator fun invoke(
    consignment_id: String,
    action_type: String?,
    attempt_count: Int?,
    biker_id: String?,
    biker_mobile: String?,
    booking_date: String?,
    booking_lat: Double?,
    cod_amount: String?,
    consignee_email_id: String?,
    consignee_mobile: String?,
    consignee_name: String?,
    consignee_phone: String?,
    consignment_ref_no: String?,
    corrupt_flag: String?,
    current_stage: String?,
    current_status: String?,
    customer_code: String?,
    delivery_lat: Double?,
    delivery_type: String?,
    destination_address: String?,
    destination_location: Location?,
    deliverylocation: Location?,
    destination_pincode: String?,
    first_attempt_on: String?,
    floor_number: String?,
    frequent_address: String?,
    geofence_delivery_radius: Int?,
    image_enabled: String?,
    is_manifest: String?,
    document_list: ArrayList<String>?,
    geofence_pickup_radius: String?,
    geofence_reattempt1_radius: Int?,
    geofence_reattempt2_radius: Int?,
    geofence_undelivered_radius: Int?,
    last_attempted_on: String?,
    estimated_value: Double?,
    last_undelivered_reason: String?,
    last_reattempt_reason: String?,
    last_undelivered_time: String?,
    prs:
        Boolean?,
    rpu:
        Boolean?,
    rvp:
        Boolean?,
    show_otp:
        Boolean?,
    last_resheduled_reason:
        String?,
    last_resheduled_time: String?,
    origin_lat: Double?,
    stakeholder_id: String?,
    origin_city: String?,
    origin_address: String?,
    origin_pincode: String?,
    quality_check: String?,
    others: String?,
    origin_name: String?,
    origin_location:
        Location?,
    pincode: String?,
    pieces_detail: ArrayList<PieceObject>?,
    manual_do_number:
        String?,
    total_pieces: String?,
    accept_last_delivered_reason: Boolean?,
    quality_check_image_list:
        ArrayList<String>?,
    pickup_start_time: String?,
    pickup_end_time: String?,
    stakeholder_name: String?,
    stakeholder_mobile: String?,
    stakeholder_phone: String?,
    stakeholder_lng: String?,
    stakeholder_lat: String?,
    stakeholder_email_id: String?,
    shipping_charges: Int?,
    tracking_url: String?,
    payment_mode: String?,
    is_self_pickup_account: String?,
    instruction: String?,
    destination_lat: Double?,
    destination_lng: Double?,
    piece_status_list: ArrayList<PieceObject>?,
    consignment_hu_data: ArrayList<PieceObject>?,
    hu_status_list: ArrayList<PieceObject>?,
    display_order_number: String?,
    doc_drop_time: String?,
    doc_cutoff_time: String?,
    accept_cod_bulk_payment: String?,
    accept_docs_bulk_payment: String?,
    accept_docs_bulk_pickup: Boolean?,
    consignment_direction: String?,
  ): Consignment = Consignment(
    consignment_id,
    action_type,
    attempt_count,
    biker_id,
    biker_mobile,
    booking_date,
    booking_lat,
    cod_amount,
    consignee_email_id,
    consignee_mobile,
    consignee_name,
    consignee_phone,
    consignment_ref_no,
    corrupt_flag,
    current_stage,
    current_status,
    customer_code,
    delivery_lat,
    delivery_type,
    destination_address,
    destination_location,
    deliverylocation,
    destination_pincode,
    first_attempt_on,
    floor_number,
    frequent_address,
    geofence_delivery_radius,
    image_enabled,
    is_manifest,
    document_list,
    geofence_pickup_radius,
    geofence_reattempt1_radius,
    geofence_reattempt2_radius,
    geofence_undelivered_radius,
    last_attempted_on,
    estimated_value,
    last_undelivered_reason,
    last_reattempt_reason,
    last_undelivered_time,
    prs,
    rpu,
    rvp,
    show_otp,
    last_resheduled_reason,
    last_resheduled_time,
    origin_lat,
    stakeholder_id,
    origin_city,
    origin_address,
    origin_pincode,
    quality_check,
    others,
    origin_name,
    origin_location,
    pincode,
    pieces_detail,
    manual_do_number,
    total_pieces,
    accept_last_delivered_reason,
    quality_check_image_list,
    pickup_start_time,
    pickup_end_time,
    stakeholder_name,
    stakeholder_mobile,
    stakeholder_phone,
    stakeholder_lng,
    stakeholder_lat,
    stakeholder_email_id,
    shipping_charges,
    tracking_url,
    payment_mode,
    is_self_pickup_account,
    instruction,
    destination_lat,
    destination_lng,
    piece_status_list,
    consignment_hu_data,
    hu_status_list,
    display_order_number,
    doc_drop_time,
    doc_cutoff_time,
    accept_cod_bulk_payment,
    accept_docs_bulk_payment,
    accept_docs_bulk_pickup,
    consignment_direction,
  )
}
