/*
 * Provides a plain constructor call whose 28 parameter types match, in the same order, the mapper
 * expected by CurrentOrdersByStatusPriorityCursorMapper, so a reference to invoke can serve as
 * that mapper.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.Location
import com.garlafen.ondemand.riderapp.framework.network.model.login.OnDemandDiscount
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.PieceDetails

// Builds a CurrentOrders row from the 28 columns of the query.
internal object CurrentOrdersByStatusPriorityRowCreator {
  /**
   * Every argument goes to CurrentOrders by position, with no conversion or null check. The name
   * status_ differs from the cursor mapper's status, but only position matters. Reordering
   * parameters here without reordering the constructor call would silently swap fields of the same
   * type, such as latitude and longitude.
   */
  public operator fun invoke(
    id: Long,
    reference_number: String,
    status_: String,
    receiver_name: String?,
    show_wallet_popup: Boolean?,
    wallet_amount: Double?,
    sender_fe: Boolean?,
    receiver_fe: Boolean?,
    receiver_number: String?,
    payment_details: List<PaymentDetails>?,
    pieces_details: List<PieceDetails>?,
    order_number: String,
    customer_note: String?,
    scheduled_time: String?,
    deliver_by: Long?,
    delivery_doorstep_otp_generated: Double?,
    id_: Long?,
    scheduled_at: Long?,
    created_at: Long?,
    ondemand_discount: OnDemandDiscount?,
    ondemand_number_of_orders_in_a_batch: Long?,
    ondemand_order_token: Long?,
    sender_name: String?,
    hu_details: List<HUDetail>?,
    location: Location?,
    latitude: Double?,
    longitude: Double?,
    order_instructions: List<String>?,
  ) = CurrentOrders(
    id,
    reference_number,
    status_,
    receiver_name,
    show_wallet_popup,
    wallet_amount,
    sender_fe,
    receiver_fe,
    receiver_number,
    payment_details,
    pieces_details,
    order_number,
    customer_note,
    scheduled_time,
    deliver_by,
    delivery_doorstep_otp_generated,
    id_,
    scheduled_at,
    created_at,
    ondemand_discount,
    ondemand_number_of_orders_in_a_batch,
    ondemand_order_token,
    sender_name,
    hu_details,
    location,
    latitude,
    longitude,
    order_instructions
  )
}
