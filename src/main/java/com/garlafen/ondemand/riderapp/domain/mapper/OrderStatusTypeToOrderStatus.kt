/*
 * Turns a raw status string into an OrderStatus, ignoring case. Three strings map in every call.
 * Four more map only when showDetail is set, and "pickup_started" also maps when only isPudoFlow
 * is set. Every other string yields null, and each call prints its input, result and both flags.
 */
package com.garlafen.ondemand.riderapp.domain.mapper

import com.garlafen.ondemand.riderapp.domain.orderstatus.OrderStatus
import com.garlafen.ondemand.riderapp.domain.orderstatus.OrderStatus.ASSIGNED_FOR_DELIVERY
import com.garlafen.ondemand.riderapp.domain.orderstatus.OrderStatus.PICKED_UP
import com.garlafen.ondemand.riderapp.domain.orderstatus.OrderStatus.PICKUP_AWAITED
import com.garlafen.ondemand.riderapp.domain.orderstatus.OrderStatus.PICKUP_COMPLETED
import com.garlafen.ondemand.riderapp.domain.orderstatus.OrderStatus.REACHED_GATE
import com.garlafen.ondemand.riderapp.domain.orderstatus.OrderStatus.RTO_REACHED_GATE
import com.garlafen.ondemand.riderapp.domain.orderstatus.OrderStatus.START_BIKE

/**
 * With both flags left at their false defaults, only "reachedgate", "rto_reachedgate" and
 * "pickup_awaited" produce a status.
 */
fun String.mapToOrderStatus(showDetail: Boolean = false, isPudoFlow: Boolean = false): OrderStatus? {
    val orderStatus = when {
        equals("reachedgate", ignoreCase = true) -> REACHED_GATE
        equals("rto_reachedgate", ignoreCase = true) -> RTO_REACHED_GATE
        equals("pickup_awaited", ignoreCase = true) -> PICKUP_AWAITED

        // The branch order matters: when showDetail is true, the isPudoFlow branch is never
        // reached. For example, "Pickup_Started" gives PICKED_UP with either flag set, but null
        // when both are false.
        showDetail -> {
            when {
                equals("startbike", ignoreCase = true) -> START_BIKE
                equals("assigned_for_delivery", ignoreCase = true) -> ASSIGNED_FOR_DELIVERY
                equals("pickup_completed", ignoreCase = true) -> PICKUP_COMPLETED
                equals("pickup_started", ignoreCase = true) -> PICKED_UP

                else -> null
            }
        }

        isPudoFlow -> {
            when {
                equals("pickup_started", ignoreCase = true) -> PICKED_UP
                else -> null
            }
        }

        else -> null
    }
    // This prints to standard output on every call, including calls that return null.
    println("$this -> orderStatus: $orderStatus isPudoFlow: $isPudoFlow showDetail: $showDetail")
    return orderStatus
}
