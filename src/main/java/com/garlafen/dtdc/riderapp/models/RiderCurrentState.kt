/*
 * Holds the rider's check-in flag, worker status and current orders, which Gson reads from the
 * snake_case keys named in each annotation.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class RiderCurrentState(

    @SerializedName("checked_in")
    val checkedIn: Boolean,

    @SerializedName("worker_status")
    val workerStatus: String,

    @SerializedName("current_orders")
    val currentOrders: List<CurrentOrder>?,

    @SerializedName("last_onduty_time")
    val lastOndutyTime: Long? = 0

)
