/*
 * Defines the Room table of rider state events. Each row records one action on one or more
 * reference numbers, with its transaction id, time, location, payment and discount details and an
 * auto-swipe flag. Constructor values are fixed once the event is built. The body's mutable fields
 * are set afterwards, and Room stores both sets as columns.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.JsonObject
import com.garlafen.dtdc.riderapp.models.Discount
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.models.PieceDetails
import com.garlafen.dtdc.riderapp.models.scan.ActualWeightModel
import com.garlafen.dtdc.riderapp.models.PaymentDetails
import com.garlafen.dtdc.riderapp.models.UndeliveredReason

@Entity(tableName = "rider_state_events")
data class RiderStateEventDataItem(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    val type: String,
    @ColumnInfo(name = "reference_numbers") val referenceNumberArray: List<String>,
    @ColumnInfo(name = "transaction_id") val transactionId: String,
    val timestamp: Long,
    @ColumnInfo(name = "lat") val latitude: Double?,
    @ColumnInfo(name = "lng") val longitude: Double?,
    @ColumnInfo(name = "payment_details") val paymentDetails: List<PaymentDetails>?,
    @ColumnInfo(name = "auto_swipe") val autoSwipe: Boolean,
    val discount: Discount?,
    val reason:UndeliveredReason?,
    val receiver_relation: UndeliveredReason?
) {
    /** Details that the newer flows add to an event (schema version 8); all may stay unset. */
    var accuracy: Double? = null
    @ColumnInfo(name = "check_list_data") var checkListData: List<JsonObject>? = null
    @ColumnInfo(name = "pod_image") var podImage: List<String>? = null
    @ColumnInfo(name = "hu_details") var huDetails: List<HUDetail>? = null
    @ColumnInfo(name = "actual_weights") var actualWeights: List<ActualWeightModel>? = null
    @ColumnInfo(name = "vehicle_number") var vehicleNumber: String? = null
    @ColumnInfo(name = "skip_vehicle_scan_reason") var skipVehicleScanReason: String? = null
    @ColumnInfo(name = "pieces_status_detail") var piecesStatusDetail: List<PieceDetails>? = null
    @ColumnInfo(name = "partial_delivery_reason") var partialDeliveryReason: UndeliveredReason? = null
    /**
     * Unlike the nullable extras, this defaults to false, so rows that never set it read back as
     * not auto-swiped.
     */
    @ColumnInfo(name = "multi_delivery_auto_swipe") var multiDeliveryAutoSwipe: Boolean = false
}
