package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.garlafen.dtdc.riderapp.models.Location
import com.garlafen.dtdc.riderapp.models.OnDemandDiscount
import com.garlafen.dtdc.riderapp.models.PaymentDetails
import com.garlafen.dtdc.riderapp.models.PieceDetails

/**
 * id stays null until insert, when Room assigns it because autoGenerate is set. SerializedName
 * keys only change Gson's JSON field names; Room column names still follow the property names.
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
)
