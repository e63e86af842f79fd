/*
 * Maps 80 positional values to a Task using the same slot order, types and two-step path as
 * TasksByTaskTypeAndTaskStatusRowMapper: the vararg invoke validates the count and casts, and the
 * typed invoke forwards to the Task constructor. Extending Lambda with arity 80 and implementing
 * FunctionN lets the object stand in for an 80-parameter function type, which Kotlin calls through
 * FunctionN's vararg invoke because it exceeds 22 parameters. It keeps no state. Because both
 * mappers share one layout, a change to the Task field order must be made in both files.
 */
package io.garlafen.mobileapp.db

import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda

// Default row mapper that builds a [Task] from the 80 selected columns.
private object TasksByTaskTypeByLimitAndOffSetPrioritySortRowMapper : Lambda<Task>(80),
    FunctionN<Task> {
  /**
   * Vararg entry point. The unchecked-cast suppression covers slots 63, 77 and 78, whose List
   * element types are erased at runtime. Only the List itself is checked here, so a wrongly typed
   * element is caught only when it is read.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(vararg args: Any?): Task {
    // Guards the positional casts below: any array whose size is not 80 fails at once with
    // IllegalArgumentException ("Expected 80 arguments"). An 81st value therefore cannot be
    // ignored silently, and a 79-element array never reaches args[79].
    require(args.size == 80) { "Expected 80 arguments" }
    // Each slot is cast to its parameter's declared type. task_id at slot 0 is the only non-null
    // cast, so null there throws, whereas null in slots 1 to 79 yields a null field. Type
    // mismatches throw ClassCastException: a Long at slot 8 fails against attempt_count's Int, and
    // slots 10 and 11 must hold Location and slot 64 TaskExtraDetails. Neighbouring String slots
    // such as 12 to 17 cannot detect being swapped, since every String value passes each String
    // cast.
    return invoke(args[0] as kotlin.String, args[1] as kotlin.Boolean?, args[2] as kotlin.String?, args[3] as kotlin.String?, args[4] as kotlin.String?, args[5] as kotlin.String?, args[6] as kotlin.String?, args[7] as kotlin.String?, args[8] as kotlin.Int?, args[9] as kotlin.Int?, args[10] as io.garlafen.mobileapp.interactor.model.Location?, args[11] as io.garlafen.mobileapp.interactor.model.Location?, args[12] as kotlin.String?, args[13] as kotlin.String?, args[14] as kotlin.String?, args[15] as kotlin.String?, args[16] as kotlin.String?, args[17] as kotlin.String?, args[18] as kotlin.Boolean?, args[19] as kotlin.String?, args[20] as kotlin.String?, args[21] as kotlin.String?, args[22] as kotlin.String?, args[23] as kotlin.String?, args[24] as kotlin.String?, args[25] as kotlin.String?, args[26] as kotlin.String?, args[27] as kotlin.String?, args[28] as kotlin.String?, args[29] as kotlin.String?, args[30] as kotlin.Boolean?, args[31] as kotlin.Boolean?, args[32] as kotlin.String?, args[33] as kotlin.Double?, args[34] as kotlin.String?, args[35] as kotlin.String?, args[36] as kotlin.Double?, args[37] as kotlin.String?, args[38] as kotlin.String?, args[39] as kotlin.String?, args[40] as kotlin.String?, args[41] as kotlin.String?, args[42] as kotlin.String?, args[43] as kotlin.String?, args[44] as kotlin.String?, args[45] as kotlin.String?, args[46] as kotlin.String?, args[47] as kotlin.String?, args[48] as kotlin.Long?, args[49] as kotlin.Long?, args[50] as kotlin.Double?, args[51] as kotlin.String?, args[52] as kotlin.String?, args[53] as kotlin.String?, args[54] as kotlin.String?, args[55] as kotlin.Boolean?, args[56] as kotlin.String?, args[57] as kotlin.String?, args[58] as kotlin.String?, args[59] as kotlin.String?, args[60] as kotlin.Int?, args[61] as kotlin.Int?, args[62] as kotlin.Long?, args[63] as kotlin.collections.List<io.garlafen.mobileapp.interactor.model.OtpHistory>?, args[64] as io.garlafen.mobileapp.interactor.model.TaskExtraDetails?, args[65] as kotlin.String?, args[66] as kotlin.String?, args[67] as kotlin.String?, args[68] as kotlin.String?, args[69] as kotlin.String?, args[70] as kotlin.String?, args[71] as kotlin.String?, args[72] as kotlin.String?, args[73] as kotlin.String?, args[74] as kotlin.String?, args[75] as kotlin.String?, args[76] as kotlin.String?, args[77] as kotlin.collections.List<kotlin.String>?, args[78] as kotlin.collections.List<kotlin.String>?, args[79] as kotlin.String?)
  }

  /**
   * Named-parameter overload that forwards all 80 arguments unchanged and in order to the Task
   * constructor, adding no defaults or checks. Its parameter order, the cast list above, the arity
   * given to Lambda and the size checked by require must stay in step with each other and with
   * Task.
   */
  public operator fun invoke(
    task_id: kotlin.String,
    verified: kotlin.Boolean?,
    cmpd_earning: kotlin.String?,
    cmpd_price: kotlin.String?,
    created_at: kotlin.String?,
    customer_code: kotlin.String?,
    attempt_order_id: kotlin.String?,
    reference_number: kotlin.String?,
    attempt_count: kotlin.Int?,
    num_pieces: kotlin.Int?,
    location: io.garlafen.mobileapp.interactor.model.Location?,
    ocr_location: io.garlafen.mobileapp.interactor.model.Location?,
    cod: kotlin.String?,
    customer_name: kotlin.String?,
    mode: kotlin.String?,
    date_time: kotlin.String?,
    order_id: kotlin.String?,
    transaction_id: kotlin.String?,
    show_edd: kotlin.Boolean?,
    package_details: kotlin.String?,
    task_type: kotlin.String?,
    address: kotlin.String?,
    client_code: kotlin.String?,
    lat: kotlin.String?,
    `lng`: kotlin.String?,
    phone: kotlin.String?,
    task_mode: kotlin.String?,
    task_status: kotlin.String?,
    trip_id: kotlin.String?,
    barcode: kotlin.String?,
    has_opl_servicable: kotlin.Boolean?,
    allow_opl: kotlin.Boolean?,
    service_type: kotlin.String?,
    weight: kotlin.Double?,
    task_name: kotlin.String?,
    company_name: kotlin.String?,
    pincode: kotlin.Double?,
    delivered_at: kotlin.String?,
    failure_reason: kotlin.String?,
    tour_id: kotlin.String?,
    pieceBarcode: kotlin.String?,
    alt_mobile_number: kotlin.String?,
    invoice_number: kotlin.String?,
    awb: kotlin.String?,
    start_time: kotlin.String?,
    end_time: kotlin.String?,
    merchant_taskstatus: kotlin.String?,
    weight_unit: kotlin.String?,
    client_id: kotlin.Long?,
    customer_id: kotlin.Long?,
    impact_affected_weight: kotlin.Double?,
    estimated_time_of_departure: kotlin.String?,
    estimated_time_of_arrival: kotlin.String?,
    estimated_time_of_arrival_posix: kotlin.String?,
    otp_service_type: kotlin.String?,
    client_SLA: kotlin.Boolean?,
    package_images: kotlin.String?,
    package_videos: kotlin.String?,
    package_opl: kotlin.String?,
    package_opl_images: kotlin.String?,
    default_pos: kotlin.Int?,
    self_sort_pos: kotlin.Int?,
    delivery_distance: kotlin.Long?,
    otpHistory: kotlin.collections.List<io.garlafen.mobileapp.interactor.model.OtpHistory>?,
    extraDetails: io.garlafen.mobileapp.interactor.model.TaskExtraDetails?,
    amount_before_discount: kotlin.String?,
    pickup_customer_name: kotlin.String?,
    picup_customer_address: kotlin.String?,
    pickup_customer_phone: kotlin.String?,
    amount_after_discount: kotlin.String?,
    payment_type: kotlin.String?,
    total_discount_amt: kotlin.String?,
    customer_image_path: kotlin.String?,
    pub_reference_number: kotlin.String?,
    labeled_reference_number: kotlin.String?,
    date: kotlin.String?,
    time: kotlin.String?,
    previousTaskImages: List<String>?,
    previousTaskVideos: List<String>?,
    payment_status: kotlin.String?
  ): Task = Task(task_id, verified, cmpd_earning, cmpd_price, created_at, customer_code,
      attempt_order_id, reference_number, attempt_count, num_pieces, location, ocr_location,
      cod, customer_name, mode, date_time, order_id, transaction_id, show_edd, package_details,
      task_type, address, client_code, lat, `lng`, phone, task_mode, task_status, trip_id,
      barcode, has_opl_servicable, allow_opl, service_type, weight, task_name, company_name,
      pincode, delivered_at, failure_reason, tour_id, pieceBarcode, alt_mobile_number,
      invoice_number, awb, start_time, end_time, merchant_taskstatus, weight_unit, client_id,
      customer_id, impact_affected_weight, estimated_time_of_departure, estimated_time_of_arrival,
      estimated_time_of_arrival_posix, otp_service_type, client_SLA, package_images,
      package_videos, package_opl, package_opl_images, default_pos, self_sort_pos,
      delivery_distance, otpHistory, extraDetails, amount_before_discount, pickup_customer_name,
      picup_customer_address, pickup_customer_phone, amount_after_discount, payment_type,
      total_discount_amt, customer_image_path, pub_reference_number,
      labeled_reference_number, date, time, previousTaskImages, previousTaskVideos,
      payment_status)
}
