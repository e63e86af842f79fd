package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

/**
 * One entry of RiderStateRequest.events. Key reason fills undeliveredReason, and lat, lng and
 * payment_details may be null. Gson bypasses the constructor, so these defaults apply only to
 * events built in code.
 */
data class RiderStateEvent(
    @SerializedName("type")
    val type: String,


    @SerializedName("reference_number_array")
    val referenceNumberArray: List<String>,

    @SerializedName("transaction_id")
    val transactionId: String,

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("lat")
    val latitude: Double?,

    @SerializedName("lng")
    val longitude: Double?,

    @SerializedName("payment_details")
    val paymentDetails: List<PaymentDetails>?,

    @SerializedName("auto_swipe")
    val autoSwipe: Boolean = false,

    @SerializedName("discount")
    val discount: Discount? = null,

    @SerializedName("reason")
    val undeliveredReason: UndeliveredReason? = null,

    @SerializedName("receiver_relation")
    val receiver_relation: UndeliveredReason? = null

)
