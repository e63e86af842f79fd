/*
 * Represents one stored rider event row with typed columns, and groups the SQLDelight column
 * adapters that encode list and object columns as String and decode them back. The data class
 * fields follow the row's columns, and nullable fields may be absent in a row. The Adapter holds
 * one ColumnAdapter for each non-primitive column, and each one must be supplied to read or write
 * those fields.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.ColumnAdapter
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.PaymentDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.PieceDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.RelationData
import com.garlafen.ondemand.riderapp.framework.network.model.login.UndeliveredReason
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.Discount

/**
 * timestamp and retryCount are Long because SQLDelight maps integer columns to Long.
 * reference_numbers is non-null, while every other adapted value may be null.
 */
data class RiderStateEvents(
    val id: Long,
    val type: String,
    val reference_numbers: List<String>,
    val transaction_id: String,
    val vehicle_number: String?,
    val skip_vehicle_scan_reason: String?,
    val timestamp: Long,
val lat: Double?,
val lng: Double?,
val payment_details: List<PaymentDetails>?,
val auto_swipe: Boolean?,
val discount: Discount?,
val reason: UndeliveredReason?,
val receiver_relation: RelationData?,
val hu_details: List<HUDetail>?,
val pieces_status_detail: List<PieceDetails>?,
  val partialDeliveryReason: UndeliveredReason?,
    val retryCount: Long?,
) {
        /**
         * reasonAdapter and partialDeliveryReasonAdapter both convert UndeliveredReason but are
         * passed separately, one per column. The class has no logic of its own and only carries
         * the adapters.
         */
        class Adapter(
                     val reference_numbersAdapter: ColumnAdapter<List<String>, String>
        , val payment_detailsAdapter:ColumnAdapter<List<PaymentDetails>,String>
                      , val discountAdapter:ColumnAdapter<Discount,String>
                      , val reasonAdapter:ColumnAdapter<UndeliveredReason,String>
                      , val receiver_relationAdapter:ColumnAdapter<RelationData,String>
                      , val hu_detailsAdapter:ColumnAdapter<List<HUDetail>,String>
                      , val pieces_status_detailAdapter: ColumnAdapter<List<PieceDetails>, String>
        , val partialDeliveryReasonAdapter:ColumnAdapter<UndeliveredReason, String>
                      ){

        }
}
