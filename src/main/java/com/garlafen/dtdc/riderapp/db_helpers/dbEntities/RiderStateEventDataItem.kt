package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import com.garlafen.dtdc.riderapp.models.Discount
import com.garlafen.dtdc.riderapp.models.PaymentDetails
import com.garlafen.dtdc.riderapp.models.UndeliveredReason

/**
 * id is the only mutable field and defaults to null; every other field is fixed at construction.
 */
data class RiderStateEventDataItem(
    var id: Int? = null,
    val type: String,
    val referenceNumberArray: List<String>,
    val transactionId: String,
    val timestamp: Long,
    val latitude: Double?,
    val longitude: Double?,
    val paymentDetails: List<PaymentDetails>?,
    val autoSwipe: Boolean,
    val discount: Discount?,
    val reason:UndeliveredReason?,
    val receiver_relation: UndeliveredReason?
)
