/*
 * Uppercase rider state event strings, compared as exact text, so each value must keep its case.
 */
package com.garlafen.ondemand.riderapp.domain.const_

object RiderStateEventType {
    /**
     * RTO variants repeat a base name with an RTO_ prefix, such as REACHED_GATE and
     * RTO_REACHED_GATE.
     */
    const val RTO_REACHED_GATE = "RTO_REACHED_GATE"
    const val PICKING_PROCESS_STARTED = "PICKING_PROCESS_STARTED"
    const val PICKUP_STARTED = "PICKUP_STARTED"
    const val PICKUP_COMPLETED = "PICKUP_COMPLETED"
    const val GOING_FOR_PICKUP = "GOING_FOR_PICKUP"
    const val ORDER_ACCEPTED = "ORDER_ACCEPTED"
    const val ORDER_REJECTED = "ORDER_REJECTED"
    const val REACHED_GATE = "REACHED_GATE"
    const val DELIVERED = "DELIVERED"
    const val UNDELIVERED = "UNDELIVERED"
    const val RTO_DELIVERED = "RTO_DELIVERED"
    const val RTO_UNDELIVERED = "RTO_UNDELIVERED"
    const val RETURN_TO_HUB = "RETURN_TO_HUB"
    /**
     * Unlike its neighbours, this value is lowercase, matching OrderStatusType.PICKUP_FAILED
     * exactly.
     */
    const val PICKUP_FAILED = "pickup_failed"
    const val RETRY = "RETRY"
    const val START_BIKE = "START_BIKE"
}
