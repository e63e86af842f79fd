/*
 * Serializable snapshot of a rider's check-in, break, slot-waiting and current-order state, with
 * property names matching the snake_case keys.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present when decoding, even if nullable.
 */
@Serializable
data class RiderCurrentState(
    val checked_in: Boolean,
    val worker_status: String?,
    val waiting_for_slot : Boolean? = false,
    val current_orders: List<CurrentOrder>?,
    val is_on_break: Boolean? = false,
    val last_onduty_time: Long? = 0,
    val trip_reference_number: String? = ""
)
