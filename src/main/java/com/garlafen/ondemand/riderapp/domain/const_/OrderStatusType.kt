/*
 * Lowercase order status strings. Spelling varies: startbike and reachedgate have no underscores,
 * while rto_reachedgate mixes both styles.
 */
package com.garlafen.ondemand.riderapp.domain.const_

object OrderStatusType {
    const val DELIVERED = "delivered"
    const val ATTEMPTED = "attempted"
    const val START_BIKE = "startbike"
    const val PICKUP_AWAITED = "pickup_awaited"
    const val PICKUP_PROCESS_STARTED = "picking_process_started"
    /**
     * Holds pickup_started rather than a picked-up spelling, so match on the value.
     */
    const val PICKED_UP = "pickup_started"
    const val PICKUP_FAILED = "pickup_failed"
    const val PICKUP_COMPLETED = "pickup_completed"
    const val REACHED_GATE = "reachedgate"
    const val RTO_INITIATED = "rto_initiated"
    const val RTO_REACHED_GATE = "rto_reachedgate"
    const val ASSIGNED_FOR_DELIVERY = "assigned_for_delivery"
}
