/*
 * Holds the consignment and rider trip status strings as compile-time constants, so every caller
 * compares against the same lowercase spelling.
 */
package com.garlafen.dtdc.riderapp.utils

class ConsignmentStatusType {

    companion object {
        const val DELIVERED = "delivered"
        const val ATTEMPTED = "attempted"

        const val PICKED_UP = "pickup_started"
        const val PICKUP_COMPLETED = "pickup_completed"
        const val PICKUP_AWAITED = "pickup_awaited"
        const val ASSIGNED_FOR_DELIVERY = "assigned_for_delivery"

        const val START_BIKE="startbike"
        const val REACHED_GATE="reachedgate"
    }
}
