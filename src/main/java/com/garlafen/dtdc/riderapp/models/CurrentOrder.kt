package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection without running this constructor, so the Kotlin defaults
 * (30 promise minutes, false flags) apply only when built in code. A missing key leaves 0, false
 * or null, even in non-null fields like referenceNumber.
 */
data class CurrentOrder(
        @SerializedName("reference_number") val referenceNumber: String,
        @SerializedName("status") val status: String,
        @SerializedName("task_type") val taskType: String? = null,
        @SerializedName("is_cod") val isCOD: Boolean = false,
        @SerializedName("cod_amount") val codAmount: Double?,
        @SerializedName("is_vip") val isVip: Boolean = false,
        @SerializedName("is_bulk") val isBulk: Boolean = false,
        @SerializedName("notes") val notes: String?,
        @SerializedName("order_type") val orderType: String?,
        @SerializedName("payment_details") val paymentDetails: List<PaymentDetails>?,
        @SerializedName("pieces_detail") val piecesDetail: List<PieceDetails>?,
        @SerializedName("order_number") val orderNumber: String,
        @SerializedName("makeline_time") val makeLineTime: Long,
        @SerializedName("final_amount") val finalAmount: Double?,
        @SerializedName("order_promise_start_time_ondemand") val orderPromiseStartTime: Long,
        @SerializedName("location") val location: Location?,
        @SerializedName("ondemand_delivery_promise_mins") var deliveryPromiseMinutes: Long = 30,
        @SerializedName("otp") val otp: String?,
        @SerializedName("priority") var priority: Int?,
        @SerializedName("ondemand_discount") val onDemandDiscount: OnDemandDiscount?,
        @SerializedName("last_updated_at") val lastUpdatedAt: Long?,
        @SerializedName("assign_time") val assignTime: Long?

)
