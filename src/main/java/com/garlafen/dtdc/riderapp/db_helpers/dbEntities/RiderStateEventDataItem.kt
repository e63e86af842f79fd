package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.garlafen.dtdc.riderapp.models.Discount
import com.garlafen.dtdc.riderapp.models.PaymentDetails
import com.garlafen.dtdc.riderapp.models.UndeliveredReason

/**
 * id is the only mutable field and defaults to null; every other field is fixed at construction.
 */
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
)
