/*
 * Builds CurrentOrders values from 28 row fields, either through named parameters or through a
 * generic vararg call that checks the count and casts each position. As a FunctionN of arity 28,
 * it can stand in wherever a function of that many arguments is expected. The vararg form converts
 * its array and forwards to the typed form, which passes every field straight to the CurrentOrders
 * constructor in the same order.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.Location
import com.garlafen.ondemand.riderapp.framework.network.model.login.OnDemandDiscount
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.PieceDetails
import kotlin.jvm.functions.FunctionN

internal object CurrentOrdersFactory : FunctionN<CurrentOrders> {
  /**
   * Must stay equal to the number of parameters of the typed invoke and to the size checked in the
   * vararg invoke.
   */
  override val arity: Int = 28

  @Suppress("UNCHECKED_CAST")
  public override operator fun invoke(vararg `values`: Any?): CurrentOrders {
    // A call with any other count, such as 27 values, fails here before any cast is attempted.
    if (`values`.size != 28) throw IllegalArgumentException("Expected 28 arguments")
    // Position i maps to the i-th parameter. The id field accepts any Number, so an Int 7 becomes
    // 7L. Every other cast is exact, so a mismatched type throws ClassCastException, and a null at
    // position 1, 2 or 11 fails its non-null cast. List casts check only the outer List type,
    // because element types are erased at runtime.
    return invoke(id = (`values`[0] as Number).toLong(), reference_number =
        `values`[1] as String, status_ =
        `values`[2] as String, added_at =
        `values`[3] as String?, cod =
        `values`[4] as Boolean?, cod_amount =
        `values`[5] as Double?, is_mps_order =
        `values`[6] as Boolean?, is_rvp_order =
        `values`[7] as Boolean?, payment_mode =
        `values`[8] as String?, payment_details =
        `values`[9] as List<PaymentDetails>?, pieces_details =
        `values`[10] as List<PieceDetails>?, order_number =
        `values`[11] as String, order_type =
        `values`[12] as String?, service_id =
        `values`[13] as String?, skill_id =
        `values`[14] as Long?, estimated_drop_time =
        `values`[15] as Double?, has_pieces =
        `values`[16] as Long?, estimated_pickup_time =
        `values`[17] as Long?, estimated_cash_collectable =
        `values`[18] as Long?, ondemand_discount =
        `values`[19] as OnDemandDiscount?, enable_pieces =
        `values`[20] as Long?, payment_type =
        `values`[21] as Long?, handling_units =
        `values`[22] as String?, hu_details =
        `values`[23] as List<HUDetail>?, location =
        `values`[24] as Location?, user_latitude =
        `values`[25] as Double?, user_longitude =
        `values`[26] as Double?, order_instructions =
        `values`[27] as List<String>?)
  }

  public fun invoke(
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
  ): CurrentOrders = CurrentOrders(
    id,
    reference_number,
    status_,
    added_at,
    cod,
    cod_amount,
    is_mps_order,
    is_rvp_order,
    payment_mode,
    payment_details,
    pieces_details,
    order_number,
    order_type,
    service_id,
    skill_id,
    estimated_drop_time,
    has_pieces,
    estimated_pickup_time,
    estimated_cash_collectable,
    ondemand_discount,
    enable_pieces,
    payment_type,
    handling_units,
    hu_details,
    location,
    user_latitude,
    user_longitude,
    order_instructions,
  )
}
