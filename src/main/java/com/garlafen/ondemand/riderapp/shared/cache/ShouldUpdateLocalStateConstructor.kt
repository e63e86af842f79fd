/*
 * Builds a RiderStateEvents value from eighteen column values, forwarding each argument
 * positionally to its constructor without changing it. Its Function18 type matches the mapper
 * parameter of ShouldUpdateLocalStateMapper with RiderStateEvents as the result. That lets a
 * decoded cursor row become a RiderStateEvents object.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.PieceDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.RelationData
import com.garlafen.ondemand.riderapp.framework.network.model.login.UndeliveredReason
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.Discount
import kotlin.jvm.functions.Function18

private object ShouldUpdateLocalStateConstructor : Function18<Long, String, List<String>, String,
    String?, String?, Long, Double?, Double?, List<PaymentDetails>?, Boolean?, Discount?,
    UndeliveredReason?, RelationData?, List<HUDetail>?, List<PieceDetails>?, UndeliveredReason?,
    Long?, RiderStateEvents> {
  /**
   * Arguments are forwarded by position, so the parameter order must match the RiderStateEvents
   * constructor. Swapping same-typed neighbours such as lat and lng, or vehicle_number and
   * skip_vehicle_scan_reason, would still compile but would store values in the wrong fields. Here
   * id is a non-null Long, unlike the nullable id accepted by the insert binder.
   */
  public override operator fun invoke(
    id: Long,
    type: String,
    reference_numbers: List<String>,
    transaction_id: String,
    vehicle_number: String?,
    skip_vehicle_scan_reason: String?,
    timestamp: Long,
    lat: Double?,
    lng: Double?,
    payment_details: List<PaymentDetails>?,
    auto_swipe: Boolean?,
    discount: Discount?,
    reason: UndeliveredReason?,
    receiver_relation: RelationData?,
    hu_details: List<HUDetail>?,
    pieces_status_detail: List<PieceDetails>?,
    partialDeliveryReason: UndeliveredReason?,
    retryCount: Long?,
  ): RiderStateEvents = RiderStateEvents(
    id,
    type,
    reference_numbers,
    transaction_id,
    vehicle_number,
    skip_vehicle_scan_reason,
    timestamp,
    lat,
    lng,
    payment_details,
    auto_swipe,
    discount,
    reason,
    receiver_relation,
    hu_details,
    pieces_status_detail,
    partialDeliveryReason,
    retryCount
  )
}
