/*
 * Room entity for one order assigned to the rider, built from server data whose two timestamps
 * arrive under the Gson names last_updated_at and assign_time. Constructor properties hold the
 * core order. Body properties carry payment, packing and scan fields that callers set after
 * construction. toCurrentOrderData narrows the row to the app-flow view: a null piece list becomes
 * empty, and the COD collection mode comes only from the first payment detail.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.models.Location
import com.garlafen.dtdc.riderapp.models.OnDemandDiscount
import com.garlafen.dtdc.riderapp.models.PackDetail
import com.garlafen.dtdc.riderapp.models.PaymentDetails
import com.garlafen.dtdc.riderapp.models.PieceDetails

/**
 * With no table name given, Room names the table after the class, and a null id lets Room assign
 * one on insert.
 */
@Entity
data class CurrentOrderDataItem(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    val referenceNumber: String,
    val status: String,
    val taskType: String? = null,
    val isCOD: Boolean = false,
    val codAmount: Double?,
    val isVip: Boolean = false,
    val isBulk: Boolean = false,
    val notes: String?,
    val paymentDetails: List<PaymentDetails>?,
    val pieceDetails: List<PieceDetails>?,
    val orderNumber: String,
    val orderType: String?,
    val otp: String?,
    val makeLineTime: Long,
    val finalAmount: Double?,
    val orderPromiseStartTime: Long,
    val deliveryPromiseMinutes: Long,
    val priority: Int?,
    val onDemandDiscount: OnDemandDiscount?,
    @SerializedName("last_updated_at")
    val lastUpdatedAt: Long?,
    @SerializedName("assign_time")
    val assignTime: Long?,
    val location: Location?
) {
    /** Columns of the newer order generation (schema version 8); all may stay unset. */
    @ColumnInfo(name = "storage_location") var storageLocation: String? = null
    /**
     * Because these properties are declared in the class body, the data class equals, hashCode,
     * toString and copy leave them out, so a copy() of an order starts them from their defaults
     * again.
     */
    @ColumnInfo(name = "hu_details") var huDetails: List<HUDetail>? = null
    /**
     * The column name differs from the property name, so raw queries must say order_instructions.
     */
    @ColumnInfo(name = "order_instructions") var orderInstructionIds: List<String>? = null
    @ColumnInfo(name = "config_hash") var configHash: String? = null
    @ColumnInfo(name = "consignment_type") var consignmentType: String? = null
    @ColumnInfo(name = "payment_mode") var paymentMode: String? = null
    @ColumnInfo(name = "payment_status") var paymentStatus: String? = null
    @ColumnInfo(name = "payment_data") var paymentData: JsonObject? = null
    @ColumnInfo(name = "payment_reference_id") var paymentReferenceId: String? = null
    @ColumnInfo(name = "expiry_timestamp") var expiryTimestamp: Long? = null
    @ColumnInfo(name = "final_amount_for_payment") var finalAmountForPayment: Double? = null
    @ColumnInfo(name = "delivery_payment_ref_ids") var deliveryPaymentRefIds: List<String>? = null
    @ColumnInfo(name = "undelivered_pieces_detail") var undeliveredPieceDetails: List<PieceDetails>? = null
    /**
     * Unlike the other body columns, this one is non-null and starts at 0, so a reader cannot tell
     * an unset wait from a zero wait.
     */
    @ColumnInfo(name = "wait_time_for_pickup_completed") var waitTimeForPickupCompleted: Long = 0
    @ColumnInfo(name = "pack_details") var packDetails: List<PackDetail>? = null
    @ColumnInfo(name = "pickup_bulk_scan_required") var pickupBulkScanRequired: Boolean? = null
    @ColumnInfo(name = "delivery_bulk_scan_required") var deliveryBulkScanRequired: Boolean? = null
    @ColumnInfo(name = "is_child") var isChild: Boolean? = null
    @ColumnInfo(name = "order_weight") var orderWeight: Double? = null
    @ColumnInfo(name = "consent_code") var consentCode: String? = null
    @ColumnInfo(name = "consignment_id") var consignmentId: String? = null
    @ColumnInfo(name = "selected_piece_for_payment") var selectedPieceForPayment: List<PieceDetails>? = null

    /** The order as the app-flow steps read it (pieces, amounts, payment). */
    fun toCurrentOrderData(): io.garlafen.appflow.interactor.data.CurrentOrderData =
        io.garlafen.appflow.interactor.data.CurrentOrderData(
            referenceNumber = referenceNumber,
            paymentReferenceId = paymentReferenceId,
            orderNumber = orderNumber,
            codAmount = codAmount,
            pieces = pieceDetails.orEmpty().map { it.toPieceData() },
            finalAmountForPayment = finalAmountForPayment,
            codCollectionMode = paymentDetails?.firstOrNull()?.codCollectionMode,
            paymentStatus = paymentStatus
        )
}
