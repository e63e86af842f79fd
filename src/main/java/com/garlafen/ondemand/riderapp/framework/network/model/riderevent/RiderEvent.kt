/*
 * Holds one rider event as a kotlinx-serializable record: a type string, the reference numbers it
 * applies to, a transaction id, a timestamp and coordinates, plus optional payment, discount,
 * reason, relation, HU, vehicle and piece details.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.riderevent

import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.PieceDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.RelationData
import com.garlafen.ondemand.riderapp.framework.network.model.login.UndeliveredReason
import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys unchanged, and a constructor call may omit the
 * nullable fields (default null) and auto_swipe (default false).
 */
@Serializable
data class RiderEvent(
    val type: String,
    val reference_number_array: List<String>,
    val transaction_id: String,
    val timestamp: Long,
    val lat: Double,
    val lng: Double,
    val payment_details: List<PaymentDetails>? = null,
    val auto_swipe: Boolean = false,
    val discount: Discount? = null,
    val reason: UndeliveredReason? = null,
    val receiver_relation: RelationData? = null,
    val hu_details: List<HUDetail>? = null,
    val vehicle_number: String? = null,
    val skip_vehicle_scan_reason: String? = null,
    val pieces_status_detail: List<PieceDetails>? = null,
    val partial_delivery_reason: UndeliveredReason? = null
)
