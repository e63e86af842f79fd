/*
 * String names for rider state event types. QrManager uses DELIVERED as the type of the
 * RiderStateEvent it records when a delivery completes. Being const values in a companion object,
 * they are compile-time constants.
 */
package com.garlafen.dtdc.riderapp.utils

class RiderStateEventType {
    companion object {

        const val START_BIKE = "START_BIKE"
        const val GOING_FOR_PICKUP = "GOING_FOR_PICKUP"
        const val PICKUP_COMPLETED = "PICKUP_COMPLETED"
        const val REACHED_GATE = "REACHED_GATE"
        const val DELIVERED = "DELIVERED"
        const val RTO_UNDELIVERED = "RTO_UNDELIVERED"
        const val RTO_DELIVERED = "RTO_DELIVERED"
        const val UNDELIVERED = "UNDELIVERED"
        const val RTO_REACHED_GATE = "RTO_REACHED_GATE"
        const val RETRY = "RETRY"
        const val RETURN_TO_HUB = "RETURN_TO_HUB"
        const val ORDER_ACCEPTED = "ORDER_ACCEPTED"
        const val ORDER_REJECTED = "ORDER_REJECTED"
    }
}
