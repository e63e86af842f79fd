/*
 * Gson-mapped settings: an undelivered validation flow flag and a wait before the rider's next
 * customer call.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class UndeliveredValidations(
    @SerializedName("app_undelivered_validations_flow")
    val appUndeliveredValidationsFlow: Boolean,
    @SerializedName("app_rider_to_customer_next_call_wait_time")
    val appRiderToCustomerNextCallWaitTime: Long
)
